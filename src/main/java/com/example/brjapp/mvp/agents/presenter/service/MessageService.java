/*
 * Declares message calls: a POST that returns a page of device alarm messages and a POST that
 * marks messages as read, each sending the caller's RequestBody.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.factory.model.msg.msgEty;
import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The read-marking call returns untyped data, so callers can only check the response itself.
 */
public interface MessageService {
    // 我的消息
    //获取设备预警消息(项目)
    @POST(TaskNo.getDevicePoliceList)
    Observable<BaseResponse<msgEty>> getDevicePoliceList(@Body RequestBody requestBody);

    //标记已读
    @POST(TaskNo.readDevicePoliceMessage)
    Observable<BaseResponse<Object>> readDevicePoliceMessage(@Body RequestBody requestBody);

}
