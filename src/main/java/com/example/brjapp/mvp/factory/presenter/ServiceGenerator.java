/*
 * Creates service proxies against the HttpConstants domain with static builders that every call
 * shares; API_BASE_URL is read once, when the class loads.
 */
package com.example.brjapp.mvp.factory.presenter;

import com.dratetra.mall.common.constant.HttpConstants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    public static final String API_BASE_URL = HttpConstants.getDomain();

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .addConverterFactory(
                    GsonConverterFactory.create());

    /**
     * Each call builds a new OkHttpClient from the shared builder and rebinds it on the shared
     * Retrofit.Builder. No RxJava adapter is added, so a method returning Observable throws when
     * first invoked.
     */
    public static <S> S createService(Class<S> serviceClass) {

        Retrofit retrofit = builder.client(httpClient.build()).build();
        return retrofit.create(serviceClass);
    }
}
