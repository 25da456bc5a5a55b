/*
 * Keeps one Retrofit builder bound to HttpConstants.getDomain() with a default Gson converter;
 * createService builds a new OkHttp client and Retrofit from it on each call and returns the
 * service proxy.
 */
package com.example.brjapp.mvp.agents.presenter;

import com.dratetra.mall.common.constant.HttpConstants;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

  public static final String API_BASE_URL = HttpConstants.getDomain();

  private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

  private static Retrofit.Builder builder =
          new Retrofit.Builder()
                  .baseUrl(API_BASE_URL)
                  .addConverterFactory(GsonConverterFactory.create());

  public static <S> S createService(Class<S> serviceClass) {
    // No RxJava call adapter is registered here, so the Observable-returning interfaces in the
    // service package need the RetrofitPresenter builders instead.
    Retrofit retrofit = builder.client(httpClient.build()).build();
    return retrofit.create(serviceClass);
  }
}
