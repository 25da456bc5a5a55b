/*
 * Retrofit interface for project endpoints, each returning an RxJava Observable of the server's
 * BaseResponse wrapper. Listing, creating and updating take a RequestBody built by the caller;
 * AddItemActivity fills it with JSON. The statistics call puts the project id into the URL path.
 * Create and update answer with an untyped Object payload.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.agents.model.project.ProjectDetailEty;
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

    /*获取项目列表*/
    @POST("project/getProjectLists")
    Observable<BaseResponse<ProjectList>> getProJect(@Body RequestBody body);
    /*项目统计*/
    @GET("project/device/projectStatistics/{projectId}")
    Observable<BaseResponse<ProjectDetailEty>> projectStatistics(@Path("projectId") String proInt);

    /*创建项目*/
    @POST("project/add")
    Observable<BaseResponse<Object>> addProject(@Body RequestBody body);

    /*修改项目*/
    @PUT("project/update")
    Observable<BaseResponse<Object>> updateProject(@Body RequestBody body);
}
