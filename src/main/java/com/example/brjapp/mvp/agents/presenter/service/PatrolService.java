/*
 * Declares patrol calls for per-project statistics, overall statistics, nearby project points,
 * patrol records, device pages, project detail and alarm lists by project. GET calls take their
 * inputs as query parameters, and POST calls send the caller's RequestBody unchanged. Each returns
 * an Observable that emits the server's BaseResponse.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.factory.model.patrol.PatrolRecordListEty;
import com.example.brjapp.mvp.factory.model.patrol.getFactoryProjectDevicePoliceEty;
import com.example.brjapp.mvp.factory.model.patrol.getPoliceProjectEty;
import com.example.brjapp.mvp.factory.model.patrol.getProjectBuIdEty;
import com.example.brjapp.mvp.factory.model.patrol.patrolEty;
import com.example.brjapp.mvp.factory.model.patrol.patrolPoliceListEty;
import com.example.brjapp.mvp.agents.model.patrol.patrolStatisticsByPoliceEty;
import com.example.brjapp.mvp.factory.model.patrol.policeDevicePageEty;
import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getPoliceProjectSeat sends lat as latitude and lnt as longitude, so (30.5, 114.3) becomes
 * ?latitude=30.5&longitude=114.3. getProjectById and getFactoryProjectDevicePolice reuse paths
 * that TaskNo lists under the project and message groups. Retrofit leaves out a query parameter
 * whose value is null, so PutPatrolList with a null projectName sends no projectName.
 */
public interface PatrolService {
    // region 巡检
    // 巡检项目统计(点击项目名字)
    @GET(TaskNo.patrolList)
    Observable<BaseResponse<List<patrolEty>>> PutPatrolList(@Query("projectName") String projectName);

    // 巡检统计
    @GET(TaskNo.patrolCount)
    Observable<BaseResponse<patrolStatisticsByPoliceEty>> PutpatrolStatisticsByPolice();

    // 巡检 --> 拉去点位
    //获取点位
    @GET(TaskNo.getPoliceProjectSeat)
    Observable<BaseResponse<List<getPoliceProjectEty>>> getPoliceProjectSeat(@Query("latitude") double lat, @Query("longitude") double lnt);


    //拉取 PatrolRecord
    //获取设备巡检记录
    @POST(TaskNo.getPatrolRecord)
    Observable<BaseResponse<PatrolRecordListEty>> getPatrolRecord(@Body RequestBody requestBody);
    //拉取 policeDevicePage  巡检分配任务的 设备列表
    //获取巡检所有设备
    @POST(TaskNo.getPoliceDevicePage)
    Observable<BaseResponse<policeDevicePageEty>> getPoliceDevicePage(@Body RequestBody requestBody);

    // 由项目Id 获取项目详情（巡检页用）
    @GET(TaskNo.getProjectById)
    Observable<BaseResponse<getProjectBuIdEty>> getProjectById(@Query("projectId") String projectId);

    // 获取巡检设备列表数据（项目维度）
    @POST(TaskNo.getFactoryProjectDevicePolice)
    Observable<BaseResponse<getFactoryProjectDevicePoliceEty>> getFactoryProjectDevicePolice(@Body RequestBody requestBody);

    // 获取巡检上报 报警列表（按照项目）
    @POST(TaskNo.getPoliceDevicePageByProjectId)
    Observable<BaseResponse<patrolPoliceListEty>> getPoliceDevicePageByProjectId(@Body RequestBody requestBody);


    // endregion

}
