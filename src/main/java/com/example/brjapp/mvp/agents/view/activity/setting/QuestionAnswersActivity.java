/*
 * Shows the question and answer for one common question picked in the feedback list. initData
 * reads the passed question item, and initView uses its id to fetch the full question and answer,
 * which fill the two text views. initView therefore depends on data having been set beforehand.
 */
package com.example.brjapp.mvp.agents.view.activity.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.feedback.questionAnswerEty;
import com.example.brjapp.mvp.factory.model.feedback.questionListEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.FunctionFeedbackService;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.Utils;

import org.xutils.view.annotation.ViewInject;

public class QuestionAnswersActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_answer)
    private TextView tv_answer;
    @ViewInject(R.id.tv_question)
    private TextView tv_question;

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, this);
        // With no item passed, no request is made and the text views keep their layout content.
        if (data != null) {
            String id = data.getId();
            getCommonProblemAnswer(id);
        }

    }

    private void getCommonProblemAnswer(String id) {
        RetrofitPresenter.request(RetrofitPresenter.getProject(FunctionFeedbackService.class).getCommonProblemAnswer(id), new RetrofitPresenter.IResponseListener<BaseResponse<questionAnswerEty>>() {
            @Override
            public void onSuccess(BaseResponse<questionAnswerEty> response) {
                // Both texts come from the server response, not from the passed item; any other
                // answer is only logged.
                if (response.getCode() == 1 && response.getData()!=null) {
                    tv_question.setText(response.getData().getProblem());
                    tv_answer.setText(response.getData().getAnswer());
                }else {
                    Log.i(TAG,String.valueOf(response.getData()));
                }
            }

            @Override
            public void onFail(String msg) {
                Log.i(TAG,msg);
            }
        });
    }

    /**
     * Item received from the list screen, null if none was passed, and read only for its id.
     */
    questionListEty data;
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The new instance is replaced at once by the passed extra, and any exception while
        // reading it is rethrown unchecked from initData.
        try {
            data = new questionListEty();
            data = (questionListEty) IntentUtil.get().getSerializableExtra(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_question_answers;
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
