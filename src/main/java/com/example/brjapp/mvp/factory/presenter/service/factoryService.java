/*
 * Retrofit calls for the factory account: a POST that sends a body built by the caller and returns
 * device police data, and a GET for wallet finance details that takes no parameters.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.conslt.alarm.devicePoliceEty;
import com.example.brjapp.mvp.factory.model.myfragment.walletEty;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface factoryService {
    //厂商处警监控预警
    @POST("devicePolice/getFactoryDevicePolice")
    Observable<BaseResponse<devicePoliceEty>> getFactoryDevicePolice(@Body RequestBody body);

    //    厂商资金信息详情
    @GET("factory/finance/details")
    Observable<BaseResponse<walletEty>> getWallet();
}
