/*
 * Retrofit endpoints for projects. Listing, adding and updating send a RequestBody built by the
 * caller as the HTTP body unchanged, and statistics are fetched by an id placed in the URL path.
 * Each Observable issues its request on subscription.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.project.ProjectDetailEty;
import com.example.brjapp.mvp.factory.model.project.ProjectList;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PorjectService {
    //项目列表
    @POST("project/getProjectLists")
    Observable<BaseResponse<ProjectList>> getProJect(@Body RequestBody body);

    //添加项目
    @POST("project/addProject")
    Observable<BaseResponse<Object>> addProject(@Body RequestBody body);

    //修改项目
    @PUT("project/update")
    Observable<BaseResponse<Object>> updateProject(@Body RequestBody body);


    //项目详情设备统计
    @GET("project/device/projectStatistics/{projectId}")
    Observable<BaseResponse<ProjectDetailEty>> projectStatistics(@Path("projectId") String projectId);


}
