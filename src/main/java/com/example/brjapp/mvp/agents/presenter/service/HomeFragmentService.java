/*
 * Declares home-screen calls for the message count, device import and crash-log upload.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.agents.model.main.GetMessageEty;
import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface HomeFragmentService {
    //获取消息数量
    @GET(TaskNo.getMessage)
    Observable<BaseResponse<GetMessageEty>> getMessage();

    //同步设备
    @POST(TaskNo.importDevice)
    Observable<BaseResponse<Object>> importDevice(@Body RequestBody requestBody);


    /**
     * Like importDevice, this sends the caller's RequestBody as it is and declares the returned
     * data only as Object.
     */
    @POST(TaskNo.saveCollapseLog)
    Observable<BaseResponse<Object>> saveCollapseLog(@Body RequestBody requestBody);

}
