/*
 * Declares the single GET that loads the statistics for the app management page.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.mypage.GetDataEty;
import com.example.brjapp.mvp.factory.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MyService {

    //获取app管理模块的的统计数据
    @GET(TaskNo.getAppDataStatistics)
    Observable<BaseResponse<GetDataEty>> getAppDataStatistics();
}
