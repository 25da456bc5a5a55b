/*
 * Declares two uploads to the same path: one sends a prebuilt MultipartBody plus a bucketName
 * query, the other sends a single part in a @Multipart request.
 */
package com.example.brjapp.mvp.factory.presenter.service;

import com.example.brjapp.mvp.factory.model.feedback.ImgIdEty;
import com.example.brjapp.mvp.factory.presenter.TaskNo;
import com.dratetra.mall.common.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FileService {

    // 用body请求上传文件
    @POST(TaskNo.uploadMultipleFile)
    Observable<BaseResponse<Object>> uploadMultipleFile(@Body MultipartBody body,
                                                        @Query("bucketName") String bucketName
    );

    //------测试用-----------
    @Multipart
    @POST(TaskNo.uploadMultipleFile)
    Observable<BaseResponse<ImgIdEty>> uploadMultipleFiletest(@Part MultipartBody.Part body);


}
