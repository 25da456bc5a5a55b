/*
 * Declares device-list calls: two parameterless GETs for the device-type tree and the current
 * user's projects, and a POST that sends the caller's RequestBody for a page of devices.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.factory.model.devicelist.deviceDataEty;
import com.example.brjapp.mvp.agents.model.devicelist.deviceTreeEty;
import com.example.brjapp.mvp.factory.model.devicelist.prejectEty;
import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The paths are relative, so the final URL depends on the base URL of whichever Retrofit creates
 * this interface.
 */
public interface DeviceListService {
    // region 首页
    //设备类别
    @GET(TaskNo.getDeviceTypeTree)
    Observable<BaseResponse<List<deviceTreeEty>>> getDeviceTypeTree();


    //设备数据
    @POST(TaskNo.getDeviceSimplePage)
    Observable<BaseResponse<deviceDataEty>> getDeviceSimplePage(@Body RequestBody requestBody);


    //获取当前登录用户对应的项目
    @GET(TaskNo.getProjectSimpleList)
    Observable<BaseResponse<List<prejectEty>>> getProjectSimpleList();
}
