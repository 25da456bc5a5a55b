/*
 * Declares the login, verification-code and password-reset calls, all of which leave their data
 * untyped as Object.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Each call uses a different HTTP method: login posts a body, getCode is a GET with phone as a
 * query parameter, and resetPwdByCode is a PUT with a body.
 */
public interface LoginService {

    //登录接口
    @POST(TaskNo.login)
    Observable<BaseResponse<Object>> postLogin(@Body RequestBody requestBody);

    //获取验证码
    @GET(TaskNo.sendCode)
    Observable<BaseResponse<Object>> getCode(@Query("phone") String phone);

    //重置密码
    @PUT(TaskNo.resetPwdByCode)
    Observable<BaseResponse<Object>> resetPwdByCode(@Body RequestBody requestBody);
}
