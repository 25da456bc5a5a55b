/*
 * Binds each recharge record into a list row, mapping the numeric recharge type to a title and the
 * numeric status to a coloured status label, and showing time and amount as text.
 */
package com.example.brjapp.mvp.agents.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.finance.RechargeRecordEty;

import java.util.List;

/**
 * 充值记录
 */
public class RechargeAdapters extends BaseQuickAdapter<RechargeRecordEty.RecordsDTO, BaseViewHolder> {
    public RechargeAdapters(int layoutResId, @Nullable List<RechargeRecordEty.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordEty.RecordsDTO item) {
        ImageView iv_url=helper.getView(R.id.iv_url);
        TextView  status=helper.getView(R.id.tv_recharge_stuts);
        TextView  tv_record_title=helper.getView(R.id.tv_record_title);
        helper.setText(R.id.tv_time,item.getRechargeTime());
        // The amount is wrapped in a currency sign and unit, so a payAmount of 50 shows as "￥50元".
        helper.setText(R.id.tv_record_money,"￥"+item.getPayAmount()+"元");
        // Types 1 to 4 get their own title; every other value, including 0, falls to the default
        // title.
        switch (item.getRechargeType()){
            case 1:
                tv_record_title.setText("平台钱包");

                break;
            case 2:
                tv_record_title.setText("短信充值");

                break;
            case 3:
                tv_record_title.setText("语音充值");

                break;
            case 4:
                tv_record_title.setText("设备充值");

                break;
            default:
                tv_record_title.setText("其它");
                break;
        }
        // Status 0, 1 and 2 each set their own text and colour; other values set neither, leaving
        // the label as the view last had it.
        switch (item.getStatus()){
            case 0:
                status.setText("充值中");
                status.setTextColor(mContext.getResources().getColor(com.dratetra.mall.common.R.color.color_0065EF));
                break;
            case 1:
                status.setText("成功");
                status.setTextColor(mContext.getResources().getColor(com.dratetra.mall.common.R.color.color_28C840));
                break;
            case 2:
                status.setText("失败");
                status.setTextColor(mContext.getResources().getColor(R.color.black));

                break;
            default:
                break;

        }
    }
}
