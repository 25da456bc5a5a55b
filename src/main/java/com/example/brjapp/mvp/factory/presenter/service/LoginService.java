/*
 * Declares the login, reset-password and verification-code calls; all three return
 * BaseResponse<Object>, so any payload arrives as Gson's generic types.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * resetPwdByCode uses PUT with a body, and getCode sends the phone as a query parameter that is
 * omitted when null.
 */
public interface LoginService {
    //    登录
    @POST(TaskNo.login)
    Observable<BaseResponse<Object>> postLogin(@Body RequestBody body);

    //    通过验证码重置密码
    @PUT(TaskNo.resetPwdByCode)
    Observable<BaseResponse<Object>> resetPwdByCode(@Body RequestBody body);


    //    获取验证码
    @GET(TaskNo.sendCode)
    Observable<BaseResponse<Object>> getCode(@Query("phone") String phone);
}
