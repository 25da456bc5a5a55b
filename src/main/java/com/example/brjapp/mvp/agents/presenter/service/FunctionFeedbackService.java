/*
 * Declares feedback calls that list common problems, fetch one answer and post a suggestion.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.factory.model.feedback.questionAnswerEty;
import com.example.brjapp.mvp.factory.model.feedback.questionListEty;
import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * getCommonProblemAnswer puts its String id into {id}, which Retrofit URL-encodes, so "12"
 * requests home/getCommonProblemAnswer/12; saveSuggest sends the caller's RequestBody unchanged
 * and leaves its data untyped.
 */
public interface FunctionFeedbackService {
    //获取常见问题列表
    @GET(TaskNo.getCommonProblemList)
    Observable<BaseResponse<List<questionListEty>>> getCommonProblemList();

    //获取常见问题详情
    @GET(TaskNo.getCommonProblemAnswer)
    Observable<BaseResponse<questionAnswerEty>> getCommonProblemAnswer(@Path("id") String id);

    //在线反馈
    @POST(TaskNo.saveSuggest)
    Observable<BaseResponse<Object>> saveSuggest(@Body RequestBody body);
}
