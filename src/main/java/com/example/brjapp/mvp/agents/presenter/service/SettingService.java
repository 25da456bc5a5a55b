/*
 * Retrofit interface for personal message-receiving settings: a GET returns the current
 * configuration as settingConfigEty, and a PUT sends a caller-built RequestBody to change it,
 * answered by an untyped BaseResponse.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.agents.model.setting.settingConfigEty;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface SettingService {

    /*消息设置获取*/
    @GET("personalCenter/getPersonalReceiverConfig")
    Observable<BaseResponse<settingConfigEty>> getPersonalReceiverConfig();

    /*更改消息接收配置*/
    @PUT("personalCenter/messageNotice")
    Observable<BaseResponse<Object>> messageNotice(@Body RequestBody body);

}
