/*
 * Declares personal-center GETs for profile info and for two work-order counts.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.agents.model.assignAlarmEty;
import com.example.brjapp.mvp.agents.model.myfragment.personInfoEty;
import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * loginType is an Integer and may be null, in which case Retrofit omits the parameter; both count
 * calls share assignAlarmEty as their data type.
 */
public interface PersonCenterService {
    //拉取我的页面资料
    @GET(TaskNo.getPersonCenterInfo)
    Observable<BaseResponse<personInfoEty>> getPersonCenterInfo(@Query("loginType")Integer loginType);

    //统计-待办工单
    @GET(TaskNo.countAssignToMePolice)
    Observable<BaseResponse<assignAlarmEty>> countAssignToMePolice();

    //统计-我的

    @GET(TaskNo.countMyAssignPolice)
    Observable<BaseResponse<assignAlarmEty>> countMyAssignPolice();
}
