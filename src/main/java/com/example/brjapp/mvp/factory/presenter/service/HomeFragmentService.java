/*
 * Declares the home-page calls: the alert summary by GET, and three POSTs that send a caller-built
 * body for the product menu, the crash log and batch device adding.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.agents.model.setting.projectListEty;
import com.example.brjapp.mvp.factory.model.main.GetMessageEty;
import com.example.brjapp.mvp.factory.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * getProductMenuList decodes into projectListEty from the agents model package, while the other
 * result types here come from the factory model packages.
 */
public interface HomeFragmentService {

    //首页警情接口
    @GET(TaskNo.getMessage)
    Observable<BaseResponse<GetMessageEty>> getMessage();


    //产品中心模块
    @POST(TaskNo.getProductMenuList)
    Observable<BaseResponse<List<projectListEty>>> getProductMenuList(@Body RequestBody body);

    //保存app日志
    @POST(TaskNo.saveCollapseLog)
    Observable<BaseResponse<Object>> saveCollapseLog(@Body RequestBody body);

    //批量添加设备
    @POST(TaskNo.addDeviceBatch)
    Observable<BaseResponse<Object>> addDeviceBatch(@Body RequestBody body);


}
