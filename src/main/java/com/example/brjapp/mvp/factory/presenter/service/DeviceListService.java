/*
 * Declares two device-list calls: a device statistics query posted as a request body, and a GET
 * for the whole project list.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.devicelist.deviceDataEty;
import com.example.brjapp.mvp.factory.model.devicelist.prejectEty;
import com.example.brjapp.mvp.factory.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * getProjectSimpleList takes no arguments, so every call requests the same URL.
 */
public interface DeviceListService {

    //分页获取设备详情统计
    @POST(TaskNo.getDeviceSimplePage)
    Observable<BaseResponse<deviceDataEty>> getDeviceSimplePage(@Body RequestBody body);

    // 不分页获取项目列表
    @GET(TaskNo.getProjectSimpleList)
    Observable<BaseResponse<List<prejectEty>>> getProjectSimpleList();

}
