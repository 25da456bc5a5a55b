/*
 * Retrofit interface for a project's space structure tree and for deleting a project. The tree is
 * fetched with projectId as a query parameter and comes back as a list of listEty nodes. Adding
 * and updating a node send a caller-built RequestBody, and update uses POST. Node deletion puts
 * the id in the path, while project deletion passes projectId as a query parameter.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.factory.model.zone.listEty;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ZoneService {

    /*获取空间结构树*/
    @GET("project/getStructureByProjectId")
    Observable<BaseResponse<List<listEty>>> listGetStructure(@Query("projectId") String proInt);

    /*空间结构新增*/
    @POST("project/spaceStructure/add")
    Observable<BaseResponse<Object>> addSpaceStructure(@Body RequestBody body);

    /*空间层次删除*/
    @DELETE("project/spaceStructure/delete/{id}")
    Observable<BaseResponse<Object>> deleteSpaceStructure(@Path("id") String id);

    /*空间层次修改*/
    @POST("project/spaceStructure/update")
    Observable<BaseResponse<Object>> updateSpaceStructure(@Body RequestBody body);

    /*删除项目*/
    @DELETE("project/delete")
    Observable<BaseResponse<Object>> deleteProject(@Query("projectId") String projectId);
}
