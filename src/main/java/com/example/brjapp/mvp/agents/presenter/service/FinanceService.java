/*
 * Declares finance calls for account details, the renewal device list, device renewal payment,
 * recharge history, device package lists and renewal statistics, each returning an Observable of
 * BaseResponse.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.factory.model.finance.RechargeRecordEty;
import com.example.brjapp.mvp.agents.model.finance.financeDetailsEty;
import com.example.brjapp.mvp.agents.model.finance.renewalStaticEty;
import com.example.brjapp.mvp.agents.model.finance.services.device.DeviceRenewResultEty;
import com.example.brjapp.mvp.factory.model.finance.services.device.ServiceRenewListEty;
import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getFinanceDetails is mapped through the getWallet constant, whose path string equals
 * getFinanceDetails. GET inputs travel as query parameters, so hasBind 1 adds ?hasBind=1 and dtId
 * is sent as given; getMeaelListDevice declares its data as Object, leaving its shape to Gson's
 * untyped handling.
 */
public interface FinanceService {
    //获取财务明细
    @GET(TaskNo.getWallet)
    Observable<BaseResponse<financeDetailsEty>> getFinanceDetails();
    //获取服务维护以及服务续费 设备列表
    @POST(TaskNo.getdeviceListRenew)
    Observable<BaseResponse<ServiceRenewListEty>> getdeviceListRenew(@Body RequestBody requestBody);
    //设备续费充值
    @POST(TaskNo.deviceRenewal)
    Observable<BaseResponse<DeviceRenewResultEty>> deviceRenewal(@Body RequestBody requestBody);

    //充值记录
    @POST(TaskNo.rechargeRecordPageSearch)
    Observable<BaseResponse<RechargeRecordEty>> rechargeRecordPageSearch(@Body RequestBody requestBody);

    //设备查询套餐列表
    @GET(TaskNo.getMeaelListDevice)
    Observable<BaseResponse<Object>> getMeaelListDevice(@Query("dtId")String dtId);
    //获取设备续费统计
    @GET(TaskNo.getRenewalStatistics)
    Observable<BaseResponse<renewalStaticEty>> getRenewalStatistics(@Query("hasBind") int hasBind);
}
