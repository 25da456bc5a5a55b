/*
 * Declares the common-problem list, the answer for one problem id bound into the {id} path
 * segment, and saving feedback text posted as a request body.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.feedback.questionAnswerEty;
import com.example.brjapp.mvp.factory.model.feedback.questionListEty;
import com.example.brjapp.mvp.factory.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * saveSuggest returns BaseResponse<Object>, so any data in its response comes back as Gson's
 * generic maps, lists or primitives.
 */
public interface FunctionFeedbackService {

    //获取术语列表
    @GET(TaskNo.getCommonProblemList)
    Observable<BaseResponse<List<questionListEty>>> getCommonProblemList();

    //  保存功能反馈编辑内容
    @POST(TaskNo.saveSuggest)
    Observable<BaseResponse<Object>> saveSuggest(@Body RequestBody body);

    //  根据问题id获取对应问题解答
    @GET(TaskNo.getCommonProblemAnswer)
    Observable<BaseResponse<questionAnswerEty>> getCommonProblemAnswer(@Path("id") String id);
}
