/*
 * Declares the home-page ad list, ad detail and banner calls as Observables of BaseResponse.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.agents.model.conslt.conslt;
import com.example.brjapp.mvp.factory.model.conslt.consultInfoEty;
import com.example.brjapp.mvp.factory.model.main.HomeBannerEty;
import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getAdConsultById fills the {id} template, so id 7 requests home/getAdConsultById/7;
 * getAppBannerList is a POST that carries code only as a query parameter and sends no body.
 */
public interface ConsultService {
    // region 首页
    //广告
    @POST(TaskNo.getAdConsult)
    Observable<BaseResponse<conslt>> getAdConsult(@Body RequestBody requestBody);

    //广告详情
    @GET(TaskNo.getAdConsultById)
    Observable<BaseResponse<consultInfoEty>> getAdConsultById(@Path("id") int id );


    //首页展示横幅轮播信息
    @POST(TaskNo.getAppBannerList)
    Observable<BaseResponse<List<HomeBannerEty>>> getAppBannerList(@Query("code") String code);
    // endregion
}
