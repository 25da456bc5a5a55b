/*
 * Declares one parameterless GET that returns the statistics for the My page.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.agents.model.mypage.GetDataEty;
import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MyService {
    // region 我的
    //获取我的页面数据信息
    @GET(TaskNo.getAppDataStatistics)
    Observable<BaseResponse<GetDataEty>> getAppDataStatistics();
    // endregion
}
