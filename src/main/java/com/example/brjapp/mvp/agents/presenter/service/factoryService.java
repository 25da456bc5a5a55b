/*
 * Retrofit interface for two agent-side reads: a POST with a caller-built request body returns the
 * device alarm list as devicePoliceEty, and a parameterless GET returns wallet details as
 * walletEty.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.factory.model.conslt.alarm.devicePoliceEty;
import com.example.brjapp.mvp.agents.model.myfragment.walletEty;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface factoryService {

    /*报警列表*/
    @POST("devicePolice/getAgentDevicePolice")
    Observable<BaseResponse<devicePoliceEty>> getFactoryDevicePolice(@Body RequestBody body);

    /*钱包*/
    @GET("agent/finance/details")
    Observable<BaseResponse<walletEty>> getWallet();


}
