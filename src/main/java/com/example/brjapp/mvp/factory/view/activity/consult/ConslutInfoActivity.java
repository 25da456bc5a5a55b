/*
 * Shows the detail page of one consult record. initData reads a RecordsDTO passed in through the
 * launching intent, initView uses that record's id to request the full entry from ConsultService,
 * and the success callback fills in the title, author, publish time, rich-text body and rounded
 * cover image. The back icon finishes the activity.
 */
package com.example.brjapp.mvp.factory.view.activity.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.conslt.RecordsDTO;
import com.example.brjapp.mvp.factory.model.conslt.consultInfoEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.ConsultService;
import com.tencent.mm.opensdk.utils.Log;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.ImgUtils;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.RichTextUtils;
import com.dratetra.mall.common.utils.Utils;

import org.xutils.view.annotation.ViewInject;

/**
 * 资讯详情
 */
public class ConslutInfoActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_titles)
    private TextView tv_titles;

    @ViewInject(R.id.tv_author)
    private TextView tv_author;

    @ViewInject(R.id.tv_time)
    private TextView tv_time;

    @ViewInject(R.id.iv_url)
    private ImageView iv_url;

    @ViewInject(R.id.tv_content)
    private TextView tv_content;

    /**
     * Record received from the intent. Only its id is used, to fetch the full entry; when it is
     * null no request is made and the views keep their layout defaults.
     */
    RecordsDTO data;

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true,this);
        // Skipping the call when the intent carried no record avoids calling data.getId() on null,
        // so the request needs initData to have stored the record first.
        if (data != null){
            getData();
        }
    }

    private void getData() {

        RetrofitPresenter.request(RetrofitPresenter.getProject(ConsultService.class).getAdConsultById(data.getId()),
                new RetrofitPresenter.IResponseListener<BaseResponse<consultInfoEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<consultInfoEty> response) {
                        // Only a code of 1 with a non-null body fills the page; any other
                        // response, like onFail, leaves the screen unchanged.
                        if (response.getCode() == 1 && response.getData() != null){
                            // The new object is replaced by the response body on the next line,
                            // and this local shadows the activity's data field inside the
                            // callback.
                            consultInfoEty data = new consultInfoEty();
                            data = response.getData();

                            tv_titles.setText(data.getTitle());
                            tv_author.setText("作者："+data.getAuthor());

                            tv_time.setText(data.getPublishTime());
                            // Null content is skipped so the rich-text helper is never handed
                            // null; the body view then stays as laid out.
                            if (data.getContent() != null){
                                RichTextUtils.showRichHtmlWithImageContent(tv_content,data.getContent());
                            }
                            Log.i(TAG, response.getData().toString());
                            // The cover is loaded with the activity as context, and the logo
                            // resource is passed to the helper along with the picture value.
                            ImgUtils.setImageRoundGlide(ConslutInfoActivity.this,iv_url
                                            ,data.getPicture(),R.mipmap.logo);
                        }
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        data = new RecordsDTO();
        // The cast requires the intent extra to be a RecordsDTO; the object created on the line
        // before is replaced at once.
        data = (RecordsDTO) IntentUtil.get().getSerializableExtra(this);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back icon gets this activity as its click listener, so it is the one id
        // handled.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_conslut_info;
    }
}
