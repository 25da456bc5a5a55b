/*
 * Binds each RecordsDTO article into a list row: title, author and publish time as text, the
 * picture loaded through ImgUtils, and a read-more button that opens ConslutInfoActivity with that
 * record.
 */
package com.example.brjapp.mvp.agents.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.conslt.RecordsDTO;
import com.example.brjapp.mvp.agents.view.activity.consult.ConslutInfoActivity;
import com.dratetra.mall.common.utils.ImgUtils;
import com.dratetra.mall.common.utils.IntentUtil;

import java.util.List;

/**
 * 资讯适配器
 */
public class ConsltAdapter extends BaseQuickAdapter<RecordsDTO, BaseViewHolder> {
    public ConsltAdapter(int layoutResId, @Nullable List<RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsDTO item) {
        helper.setText(R.id.tv_content,item.getTitle());
        helper.setText(R.id.tv_author,item.getAuthor());
        helper.setText(R.id.tv_time,item.getPublishTime());
        ImageView iv_photo=helper.getView(R.id.iv_photo);
        LinearLayout readMore=helper.getView(R.id.ll_btn_conslut);
        // R.mipmap.logo is passed as the default image for this picture load.
        ImgUtils.setImageGlideNoCrop(mContext, iv_photo, item.getPicture(), R.mipmap.logo);
        // The listener is set again on every bind, so a recycled row always opens the record it
        // currently shows.
        readMore.setOnClickListener(view -> {
            IntentUtil.get().goActivity(mContext, ConslutInfoActivity.class, item);
        });
    }
}
