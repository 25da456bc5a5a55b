/*
 * Binds each alarm message record into a list row: an unread badge, device name, alarm time,
 * project name and address, and a button that opens MsgInfoActivity with the record.
 */
package com.example.brjapp.mvp.agents.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.msg.msgEty;
import com.example.brjapp.mvp.agents.view.activity.msg.MsgInfoActivity;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;
import com.dratetra.mall.common.utils.IntentUtil;

import java.util.List;

/**
 * 消息列表适配器
 */
public class MsgAdapter extends BaseQuickAdapter<msgEty.RecordsDTO, BaseViewHolder> {

    public MsgAdapter(int layoutResId, @Nullable List<msgEty.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, msgEty.RecordsDTO item) {
        TextView bt_stas = helper.getView(R.id.btv_statis); //未读状态
        // readState 0 shows the badge; any other value hides it with INVISIBLE, which keeps its
        // space so the row layout does not shift.
        if (item.getReadState()==0){ //未读
            bt_stas.setVisibility(View.VISIBLE);
        }else {//已读
            bt_stas.setVisibility(View.INVISIBLE);
        }
        //设置不同item 每条拥有不同的点击事件。
        helper.setText(R.id.tv_msg_title,item.getDeviceName()); //设备名称
        helper.setText(R.id.tv_msg_time,item.getPoliceTime());//报警时间
        helper.setText(R.id.tv_msg_prejname,item.getProjectName());//项目名称
        helper.setText(R.id.tv_msg_address,item.getProjectAddress());//项目地址
        BiscuitLinearLayout biscuitLinearLayout=helper.getView(R.id.bll_item_info_btn);
        // Rebinding replaces the listener, so a recycled row opens the message it currently
        // displays.
        biscuitLinearLayout.setOnClickListener(view -> {
            IntentUtil.get().goActivity(mContext, MsgInfoActivity.class, item);
        });
    }
}
