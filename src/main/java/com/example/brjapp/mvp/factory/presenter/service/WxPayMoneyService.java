/*
 * Two Retrofit POSTs, one for wallet top-up and one for WeChat Pay signing, each sending a
 * RequestBody built by the caller and returning a typed BaseResponse Observable.
 */
package com.example.brjapp.mvp.factory.presenter.service;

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

    //微信签名
    @POST("wx/pay/signature")
    Observable<BaseResponse<PaySignEty>> WxSignature(@Body RequestBody body);
}
