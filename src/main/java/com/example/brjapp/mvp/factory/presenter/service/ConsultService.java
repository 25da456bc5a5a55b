/*
 * Declares the calls for the consultation list, one consultation by id, and the home banner list;
 * each returns a BaseResponse-wrapped Observable for RetrofitPresenter.request.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.conslt.conslt;
import com.example.brjapp.mvp.factory.model.conslt.consultInfoEty;
import com.example.brjapp.mvp.factory.model.main.HomeBannerEty;
import com.example.brjapp.mvp.factory.presenter.TaskNo;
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
 * getAppBannerList is a POST with no body; the code goes in the query string, and Retrofit omits
 * the parameter entirely when code is null.
 */
public interface ConsultService {
    //运营咨询列表
    @POST(TaskNo.getAdConsult)
    Observable<BaseResponse<conslt>> getAdConsult(@Body RequestBody body);

    //查询单个运营咨询
    @GET(TaskNo.getAdConsultById)
    Observable<BaseResponse<consultInfoEty>> getAdConsultById(@Path("id") String id);

    /**
     * 获取首页的banner图
     * @param code banner编码
     */
    @POST(TaskNo.getAppBannerList)
    Observable<BaseResponse<List<HomeBannerEty>>> getAppBannerList(@Query("code") String code);
}
