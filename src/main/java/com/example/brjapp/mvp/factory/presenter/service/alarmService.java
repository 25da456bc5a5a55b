/*
 * Two parameterless Retrofit GETs: home-screen alarm counts typed as AlarmNumCountEty, and the
 * device type tree as a list of deviceTreeEty.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.alarm.AlarmNumCountEty;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface alarmService {
    //获得首页警报数量
    @GET("policeManage/policeStatisticsByPPR")
    Observable<BaseResponse<AlarmNumCountEty>> policeStatisticsByPPR();

    //设备类型树形列表
    @GET("deviceManager/getDeviceTypeTree")
    Observable<BaseResponse<List<deviceTreeEty>>> getDeviceTypeTree();
}
