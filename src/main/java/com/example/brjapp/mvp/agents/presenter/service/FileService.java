/*
 * Declares two upload calls to the same uploadMultipleFile path that build the multipart request
 * in different ways.
 */
package com.example.brjapp.mvp.agents.presenter.service;

import com.example.brjapp.mvp.factory.model.feedback.ImgIdEty;
import com.example.brjapp.mvp.agents.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FileService {
    /**
     * The caller assembles the whole MultipartBody, whose content type and boundary are sent with
     * it; bucketName is appended as a query parameter.
     */
    @POST(TaskNo.uploadMultipleFile)
    Observable<BaseResponse<Object>> uploadMultipleFile(@Body MultipartBody images, @Query("bucketName") String bucketName);


    @Multipart
    @POST(TaskNo.uploadMultipleFile)
    Observable<BaseResponse<ImgIdEty>> uploadMultipleFiletest(@Part MultipartBody.Part image);

}
