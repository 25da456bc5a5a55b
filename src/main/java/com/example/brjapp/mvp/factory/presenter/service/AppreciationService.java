/*
 * Declares the calls that list SMS packages and pay for SMS and voice-call recharges. Every method
 * posts a caller-built RequestBody and returns an Observable, so the proxy needs a Retrofit with
 * the RxJava2 adapter, as in RetrofitPresenter.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.agents.model.finance.payMoney.PayMoneyEty;
import com.example.brjapp.mvp.factory.model.finance.payMoney.SmsPackageListEty;
import com.example.brjapp.mvp.factory.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Results come wrapped in BaseResponse; getSMSRecharge decodes its payload to Object, so its data
 * arrives as Gson's generic maps and lists.
 */
public interface AppreciationService {

    /**
     * /setMeal/list/sv 获取短信套餐列表
     */
    @POST(TaskNo.getSMSPacakge)
    Observable<BaseResponse<List<SmsPackageListEty>>> getSMSPacakge(@Body RequestBody body);

    /**
     * /factory/finance/recharge/sv 立刻购买,需要传入组装好的实体类
     */
    @POST(TaskNo.getSMSRecharge)
    Observable<BaseResponse<Object>> getSMSRecharge(@Body RequestBody body);
    
    
    /**
     * 短信充值
     */
    @POST(TaskNo.smsRecharge)
    Observable<BaseResponse<PayMoneyEty>> smsRecharge(@Body RequestBody body);
    
    /**
     * 语音外呼充值
     */
    @POST(TaskNo.voiceRecharge)
    Observable<BaseResponse<PayMoneyEty>> voiceRecharge(@Body RequestBody body);

}
