/*
 * Binds each message record to a row with the device name, time, project name and address, plus an
 * unread marker. Tapping the row's button opens MsgInfoActivity with that record.
 */
package com.example.brjapp.mvp.factory.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.msg.msgEty;
import com.example.brjapp.mvp.factory.view.activity.msg.MsgInfoActivity;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;
import com.dratetra.mall.common.utils.IntentUtil;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<msgEty.RecordsDTO, BaseViewHolder> {

    public MsgAdapter(int layoutResId, List<msgEty.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, msgEty.RecordsDTO item) {
        TextView btv_statis = holder.getView(R.id.btv_statis);
        // Read state 0 shows the marker. Any other value hides it with INVISIBLE, which keeps its
        // layout space so the row does not shift. Both branches are needed because recycled rows
        // keep their last visibility.
        if (item.getReadState() == 0) {
            btv_statis.setVisibility(View.VISIBLE);
        } else {
            btv_statis.setVisibility(View.INVISIBLE);
        }
        holder.setText(R.id.tv_msg_title, item.getDeviceName());
        holder.setText(R.id.tv_msg_time, item.getPoliceTime());
        holder.setText(R.id.tv_msg_prejname, item.getProjectName());
        holder.setText(R.id.tv_msg_address, item.getProjectAddress());
        BiscuitLinearLayout bll_item_info_btn = holder.getView(R.id.bll_item_info_btn);//跳转详情按钮
        bll_item_info_btn.setOnClickListener(v -> {
            IntentUtil.get().goActivity(mContext, MsgInfoActivity.class, item);
        });

    }
}
