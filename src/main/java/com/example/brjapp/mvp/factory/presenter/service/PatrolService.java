/*
 * Declares the patrol and alert statistics calls: patrol counts by project and by person, patrol
 * records, alert counts per project and per device, checkpoint configuration, targets near a
 * coordinate, and one project's details. The GET methods pass their filters as query parameters,
 * the POST methods take a caller-built RequestBody, and each returns a BaseResponse-wrapped
 * Observable.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.patrol.PatrolRecordListEty;
import com.example.brjapp.mvp.factory.model.patrol.getFactoryProjectDevicePoliceEty;
import com.example.brjapp.mvp.factory.model.patrol.getPoliceProjectEty;
import com.example.brjapp.mvp.factory.model.patrol.getProjectBuIdEty;
import com.example.brjapp.mvp.factory.model.patrol.patrolEty;
import com.example.brjapp.mvp.factory.model.patrol.patrolPoliceListEty;
import com.example.brjapp.mvp.factory.model.patrol.patrolStatisticsByPoliceEty;
import com.example.brjapp.mvp.factory.model.patrol.policeDevicePageEty;
import com.example.brjapp.mvp.factory.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A null projectName makes Retrofit drop that parameter, so PutPatrolList then requests the path
 * without it. Latitude and longitude become text through Double.toString, so 30.25 is sent as
 * 30.25 but 0.0001 as 1.0E-4. getProjectById sends projectId as a query parameter, not a path
 * segment.
 */
public interface PatrolService {

    // 按项目维度的巡更查询
    @GET(TaskNo.patrolList)
    Observable<BaseResponse<List<patrolEty>>> PutPatrolList(@Query("projectName") String projectName
    );

    // 按key进行单个人的巡更量查询
    @GET(TaskNo.patrolCount)
    Observable<BaseResponse<patrolStatisticsByPoliceEty>> PutpatrolStatisticsByPolice();


    //设备巡检--查询单个人领取的工单
    @POST(TaskNo.getPatrolRecord)
    Observable<BaseResponse<PatrolRecordListEty>> getPatrolRecord(@Body RequestBody body);

    //查询供应商各项目警情数量
    @POST(TaskNo.getFactoryProjectDevicePolice)
    Observable<BaseResponse<getFactoryProjectDevicePoliceEty>> getFactoryProjectDevicePolice(@Body RequestBody body);

    //查询供应商各布防设备的出警数量
    @POST(TaskNo.getPoliceDevicePageByProjectId)
    Observable<BaseResponse<patrolPoliceListEty>> getPoliceDevicePageByProjectId(@Body RequestBody body);

    // 布防目标卡口配置查询
    @POST(TaskNo.getPoliceDevicePage)
    Observable<BaseResponse<policeDevicePageEty>> getPoliceDevicePage(@Body RequestBody body);

    // 根据经纬度返回项目相关的布防目标或者座位信息 同巡检
    @GET(TaskNo.getPoliceProjectSeat)
    Observable<BaseResponse<List<getPoliceProjectEty>>> getPoliceProjectSeat(@Query("latitude") double latitude, @Query("longitude") double longitude);
    
    // 根据项目id获取项目详情
    @GET(TaskNo.getProjectById)
    Observable<BaseResponse<getProjectBuIdEty>> getProjectById(@Query("projectId") String projectId);
}
