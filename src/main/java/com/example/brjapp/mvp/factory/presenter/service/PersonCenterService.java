/*
 * Declares Retrofit GET calls for the personal centre: profile info and two assignment counts,
 * each returned as an RxJava Observable of BaseResponse that sends its request when subscribed.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.assignAlarmEty;
import com.example.brjapp.mvp.factory.model.myfragment.personInfoEty;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PersonCenterService {

    //获得个人中心信息
    @GET("personalCenter/getPersonCenterInfo")
    Observable<BaseResponse<personInfoEty>> getPersonCenterInfo(@Query("loginType") Integer loginType);

    //我的指派下级的处警总数
    @GET("devicePolice/countMyAssignPolice")
    Observable<BaseResponse<assignAlarmEty>> countMyAssignPolice();

    //指派给我的处警总数
    @GET("devicePolice/countAssignToMePolice")
    Observable<BaseResponse<assignAlarmEty>> countAssignToMePolice();
}
