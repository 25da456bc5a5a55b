/*
 * Declares the finance calls for renewal statistics, device renewal and its service list, balance
 * details, recharge records and price items by resource category. The GET methods pass their
 * filters as query parameters, and the POST methods take a caller-built RequestBody.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.finance.RechargeRecordEty;
import com.example.brjapp.mvp.factory.model.finance.financeDetailsEty;
import com.example.brjapp.mvp.factory.model.finance.renewalStaticEty;
import com.example.brjapp.mvp.factory.model.finance.services.device.DeviceRenewResultEty;
import com.example.brjapp.mvp.factory.model.finance.services.device.ServiceRenewListEty;
import com.example.brjapp.mvp.factory.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * hasBind is an int, so it is always sent, for example hasBind=0; a null String query such as dtId
 * is left off the URL. getMeaelListDevice returns Object, so Gson decodes its data into generic
 * maps and lists.
 */
public interface FinanceService {
    //分页获取需要续费的设备
    @GET(TaskNo.getRenewalStatistics)
    Observable<BaseResponse<renewalStaticEty>> getRenewalStatistics(@Query("hasBind") int hasBind);


    //设备续费
    @POST(TaskNo.deviceRenewal)
    Observable<BaseResponse<DeviceRenewResultEty>> deviceRenewal(@Body RequestBody body);


    //设备服务续费列表
    @POST(TaskNo.getdeviceListRenew)
    Observable<BaseResponse<ServiceRenewListEty>> getdeviceListRenew(@Body RequestBody body);


    //查询余额
    @GET(TaskNo.getFinanceDetails)
    Observable<BaseResponse<financeDetailsEty>> getFinanceDetails();
    


    //充值记录查询
    @POST(TaskNo.rechargeRecordPageSearch)
    Observable<BaseResponse<RechargeRecordEty>> rechargeRecordPageSearch(@Body RequestBody body);

    // 根据资源分类获取商品价格项
    @GET(TaskNo.getMeaelListDevice)
    Observable<BaseResponse<Object>> getMeaelListDevice(@Query("dtId") String dtId);
    
    
    

}
