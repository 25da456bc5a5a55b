/*
 * Declares Retrofit POST calls for the SMS package list and for SMS and voice recharges; each
 * sends the caller's RequestBody unchanged and emits the server's BaseResponse.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.agents.model.finance.payMoney.PayMoneyEty;
import com.example.brjapp.mvp.factory.model.finance.payMoney.SmsPackageListEty;
import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getSMSRecharge and smsRecharge use different paths: the first leaves its data untyped as Object,
 * the second types it as PayMoneyEty like voiceRecharge.
 */
public interface AppreciationService {
    //短信套餐
    @POST(TaskNo.getSMSPacakge)
    Observable<BaseResponse<List<SmsPackageListEty>>> getSMSPacakge(@Body RequestBody requestBody);


    //短信充值
    @POST(TaskNo.getSMSRecharge)
    Observable<BaseResponse<Object>> getSMSRecharge(@Body RequestBody requestBody);

    //短信充值
    @POST(TaskNo.smsRecharge)
    Observable<BaseResponse<PayMoneyEty>> smsRecharge(@Body RequestBody requestBody);
    //语音充值
    @POST(TaskNo.voiceRecharge)
    Observable<BaseResponse<PayMoneyEty>> voiceRecharge(@Body RequestBody requestBody);
}
