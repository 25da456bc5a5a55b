/*
 * Shows the detail of one consult article picked elsewhere and passed in through the intent.
 * initData reads the serialized RecordsDTO, and initView uses that record's id to fetch the full
 * article from ConsultService. The success callback fills the title, author, publish time,
 * rich-text content and a rounded picture. The request is made only when the record read in
 * initData is non-null.
 */
package com.example.brjapp.mvp.agents.view.activity.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.conslt.RecordsDTO;
import com.example.brjapp.mvp.factory.model.conslt.consultInfoEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.ConsultService;
import com.tencent.mm.opensdk.utils.Log;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.ImgUtils;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.RichTextUtils;
import com.dratetra.mall.common.utils.Utils;

import org.xutils.view.annotation.ViewInject;

public class ConslutInfoActivity extends BaseActivity {
    @ViewInject(R.id.tv_titles)
    private TextView tv_titles;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_author)
    private TextView tv_author;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.iv_url)
    private ImageView iv_url;
    @ViewInject(R.id.tv_content)
    private TextView tv_content;
    /**
     * Record taken from the intent extra; only its id is used, as the key for the detail request.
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
        // With no extra there is no id to query, so no request is sent and the views keep their
        // layout defaults.
        if (data!=null){
            getData();
        }
    }

    private void getData() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(ConsultService.class).getAdConsultById(data.getId()), new RetrofitPresenter.IResponseListener<BaseResponse<consultInfoEty>>() {
            @Override
            public void onSuccess(BaseResponse<consultInfoEty> response) {
                // Only code 1 with a non-null payload updates the screen; any other code, or a
                // failed call (onFail is empty), leaves the views unchanged.
                if (response.getCode()==1&&response.getData()!=null){
                  // Inside this callback the local data shadows the intent record field, and the
                  // fresh object is immediately replaced by the response payload.
                  consultInfoEty data=new consultInfoEty();
                     data=response.getData();
                    tv_titles.setText(data.getTitle());
                    tv_author.setText("作者："+data.getAuthor());
                    tv_time.setText(data.getPublishTime());
                    // The body is rendered as HTML with embedded images; a null body leaves
                    // tv_content as it was.
                    if (data.getContent()!=null){
                        RichTextUtils.showRichHtmlWithImageContent(tv_content, data.getContent());
                    }
                    Log.i(TAG, response.getData().toString());
                    // The article picture goes into iv_url through Glide with the app logo
                    // resource passed alongside.
                    ImgUtils.setImageRoundGlide(ConslutInfoActivity.this,iv_url,data.getPicture(),R.mipmap.logo);
                }
            }

            @Override
            public void onFail(String response) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        data=new RecordsDTO();
          // Whatever IntentUtil returns replaces the object built above; a null extra leaves data
          // null, which initView checks, while an extra of another type fails this cast.
          data=(RecordsDTO) IntentUtil.get().getSerializableExtra(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back arrow closes this screen.
        if (v.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_conslut_info;
    }

}
