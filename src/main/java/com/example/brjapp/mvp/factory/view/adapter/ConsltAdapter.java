/*
 * Binds each RecordsDTO to a list row showing its title, author, publish time and picture, and
 * makes the row's button open ConslutInfoActivity with that record. BaseQuickAdapter recycles
 * rows, so each bind sets every field and replaces the listener.
 */
package com.example.brjapp.mvp.factory.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.conslt.RecordsDTO;
import com.example.brjapp.mvp.factory.view.activity.consult.ConslutInfoActivity;
import com.dratetra.mall.common.utils.ImgUtils;
import com.dratetra.mall.common.utils.IntentUtil;

import java.util.List;

public class ConsltAdapter extends BaseQuickAdapter<RecordsDTO, BaseViewHolder> {

    public ConsltAdapter(int layoutResId, List<RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordsDTO item) {
        holder.setText(R.id.tv_content, item.getTitle());
        holder.setText(R.id.tv_author, item.getAuthor());
        holder.setText(R.id.tv_time, item.getPublishTime());
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        LinearLayout llBtn = holder.getView(R.id.ll_btn_conslut);
        //绑定事件 资讯列表控件
        ImgUtils.setImageGlideNoCrop(mContext, ivPhoto, item.getPicture(), R.mipmap.logo);
        // The lambda captures this bind's item, so a recycled row opens the record it now shows,
        // not an earlier one.
        llBtn.setOnClickListener(v -> IntentUtil.get().goActivity(mContext, ConslutInfoActivity.class, item));
    }
}
