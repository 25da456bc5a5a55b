/*
 * Retrofit interface for wallet top-up: one POST creates a recharge and returns PayMoneyEty, and
 * another asks the server for a WeChat Pay signature returned as PaySignEty; both take a
 * caller-built RequestBody.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.agents.model.finance.payMoney.PayMoneyEty;
import com.example.brjapp.mvp.factory.model.finance.payMoney.PaySignEty;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WxPayMoneyService {

    //钱包充值
    @POST("rechargeManager/walletRecharge")
    Observable<BaseResponse<PayMoneyEty>> xwPayMoney(@Body RequestBody body);

    //微信支付签名
    @POST("wx/pay/signature")
    Observable<BaseResponse<PaySignEty>> WxSignature(@Body RequestBody body);

}
