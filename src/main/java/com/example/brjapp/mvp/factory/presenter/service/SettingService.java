/*
 * Retrofit calls for the settings screen: three parameterless GETs about the Android app release,
 * and a write/read pair for message-notification settings sharing the personalCenter prefix. The
 * release and download calls declare Object as the payload type, so callers must inspect and cast
 * the untyped result themselves, while the other calls are typed.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.setting.settingConfigEty;
import com.example.brjapp.mvp.factory.model.setting.versionFunctionEty;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface SettingService {
    //安卓app版本
    @GET("appPrivate/getLastAppRelease")
    Observable<BaseResponse<Object>> getLastAppRelease();

    //安卓app下载地址
    @GET("appPrivate/appDownload")
    Observable<BaseResponse<Object>> appDownload();

    //安卓app版本更新内容
    @GET("appPrivate/getAppUpdateFunctions")
    Observable<BaseResponse<List<versionFunctionEty>>> getAppUpdateFunctions();


    //消息通知设置
    @PUT("personalCenter/messageNotice")
    Observable<BaseResponse<Object>> messageNotice(@Body RequestBody body);

    //消息通知信息获取
    @GET("personalCenter/getPersonalReceiverConfig")
    Observable<BaseResponse<settingConfigEty>> getPersonalReceiverConfig();


}
