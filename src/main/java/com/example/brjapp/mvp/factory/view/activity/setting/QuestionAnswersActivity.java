/*
 * Shows the answer to one common question. initData reads the questionListEty passed by the list
 * screen, and initView then requests the answer by its id and fills in the question and answer
 * text. The request goes out only if initData has run before initView.
 */
package com.example.brjapp.mvp.factory.view.activity.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.feedback.questionAnswerEty;
import com.example.brjapp.mvp.factory.model.feedback.questionListEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.FunctionFeedbackService;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.Utils;

import org.xutils.view.annotation.ViewInject;

public class QuestionAnswersActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_question)
    private TextView tv_question;
    @ViewInject(R.id.tv_answer)
    private TextView tv_answer;
    /**
     * Set in initData from the launching intent; it may be null, and then no request is sent.
     */
    questionListEty data;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_question_answers;
    }
    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, QuestionAnswersActivity.this);
        if(data!=null){
            String id=data.getId();
            getCommonProblemAnswer(data.getId());
        }
    }
    private void getCommonProblemAnswer(String id){
        RetrofitPresenter.request(RetrofitPresenter.getProject(FunctionFeedbackService.class).getCommonProblemAnswer(id), new RetrofitPresenter.IResponseListener<BaseResponse<questionAnswerEty>>() {
            @Override
            public void onSuccess(BaseResponse<questionAnswerEty> data) {
                // The question text shown comes from the answer reply, not from the passed item.
                // Any other reply only logs its data, and the text views keep their layout
                // defaults.
                if (data.getCode() == 1 && data.getData() != null) {
                     tv_question.setText(data.getData().getProblem());
                     tv_answer.setText(data.getData().getAnswer());
                }else {
                    Log.i(TAG,String.valueOf(data.getData()));
                }
            }

            @Override
            public void onFail(String msg) {
                Log.i(TAG,msg);
            }
        });

    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {
            data =new questionListEty();
            // The fresh instance is replaced by the intent extra straight away. A failed cast or
            // lookup is rethrown unchecked; if the extra yields null, data stays null.
            data  = (questionListEty) IntentUtil.get().getSerializableExtra(this);
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
