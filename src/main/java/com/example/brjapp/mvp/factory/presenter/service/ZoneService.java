/*
 * Retrofit calls for a project's spatial structures. Add and update take a body built by the
 * caller. Deletes address a structure or a whole project by id, and the list call returns all
 * structures of one project. Every call except the list has an untyped Object payload.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.zone.listEty;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ZoneService {
    //添加时空定义法--添加结构
    @POST("project/addStructure")
    Observable<BaseResponse<Object>> addSpaceStructure(@Body RequestBody body);

    //更新--时空定义法
    @PUT("project/updateStructure")
    Observable<BaseResponse<Object>> updateSpaceStructure(@Body RequestBody body);

    //删除项目
    @DELETE("project/delete")
    Observable<BaseResponse<Object>> deleteProject(@Query("projectId") String projectId);

    //删除--时空定义法--删除空间结构
    @DELETE("project/deleteSpaceStructureById/{id}")
    Observable<BaseResponse<Object>> deleteSpaceStructure(@Path("id") String id);

    //列表获取--时空定义法--通过项目id获取空间结构
    @GET("project/getStructure/{projectId}")
    Observable<BaseResponse<List<listEty>>> listGetStructure(@Path("projectId") String projectId);
}
