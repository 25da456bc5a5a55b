/*
 * Declares the alert-message list query and the call that marks an alert message as read; both
 * post a caller-built RequestBody.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.msg.msgEty;
import com.example.brjapp.mvp.factory.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The read update goes to a home/-prefixed path, while the list uses devicePolice/.
 */
public interface MessageService {

    //消息通知列表
    @POST(TaskNo.getDevicePoliceList)
    Observable<BaseResponse<msgEty>> getDevicePoliceList(@Body RequestBody body);

    //更新消息警情
    @POST(TaskNo.readDevicePoliceMessage)
    Observable<BaseResponse<Object>> readDevicePoliceMessage(@Body RequestBody body);
}
