/*
 * Binds each recharge record to a row with its time, amount, a title chosen by recharge type and a
 * colored status label. The two switches turn numeric codes into fixed Chinese labels.
 */
package com.example.brjapp.mvp.factory.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.finance.RechargeRecordEty;

import java.util.List;

public class RechargeAdapters extends BaseQuickAdapter<RechargeRecordEty.RecordsDTO, BaseViewHolder> {

    public RechargeAdapters(int layoutResId, List<RechargeRecordEty.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeRecordEty.RecordsDTO item) {
        ImageView iv_url = holder.getView(R.id.iv_url);
        TextView tv_title = holder.getView(R.id.tv_record_title);
        TextView tv_stuts = holder.getView(R.id.tv_recharge_stuts);

        holder.setText(R.id.tv_time, item.getRechargeTime());
        // The amount is joined to the yuan character by string concatenation, so the amount keeps
        // its own toString formatting.
        holder.setText(R.id.tv_record_money, item.getPayAmount() + "元");

        // Types 1 to 4 map to platform wallet, SMS, voice and device recharge. Any other value,
        // including 0, shows the label for other.
        switch (item.getRechargeType()) {
            case 1:
                tv_title.setText("平台钱包");
                break;
            case 2:
                tv_title.setText("短信充值");
                break;
            case 3:
                tv_title.setText("语音充值");
                break;
            case 4:
                tv_title.setText("设备充值");
                break;
            default:
                tv_title.setText("其它");
                break;
        }

        // Status 0 shows in progress, 1 success and 2 failure, each with its own text color. Any
        // other value sets neither text nor color, so a recycled row keeps what it showed before.
        switch (item.getStatus()) {
            case 0:
                tv_stuts.setText("充值中");
                tv_stuts.setTextColor(mContext.getResources().getColor(com.dratetra.mall.common.R.color.color_0065EF));
                break;
            case 1:
                tv_stuts.setText("成功");
                tv_stuts.setTextColor(mContext.getResources().getColor(com.dratetra.mall.common.R.color.color_28C840));
                break;
            case 2:
                tv_stuts.setText("失败");
                tv_stuts.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
        }
    }
}
