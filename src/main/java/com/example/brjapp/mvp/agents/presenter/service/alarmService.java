/*
 * Retrofit interface with one parameterless GET that fetches alarm count statistics as
 * AlarmNumCountEty inside BaseResponse.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.agents.model.alarm.AlarmNumCountEty;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface alarmService {

    @GET("devicePolice/policeStatisticsByPPR")
    Observable<BaseResponse<AlarmNumCountEty>> policeStatisticsByPPR();

}
