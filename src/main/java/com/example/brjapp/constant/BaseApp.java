/*
 * App-level singleton extending PPayApp that holds session strings and a lazily built shared
 * OkHttpClient, and initializes xUtils and CustomCrashUtils after the base setup. getInstance
 * casts the shared instance, so it works only when the manifest names this class.
 */
package com.example.brjapp.constant;

import android.text.TextUtils;

import com.dratetra.mall.common.base.PPayApp;

import org.xutils.x;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BaseApp extends PPayApp {
    public String Authorization = "";
    public String mark = "";
    public String userAccount = "";
    private OkHttpClient client;

    public static BaseApp getInstance() {
        return (BaseApp) PPayApp.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        CustomCrashUtils.init(this);
    }

    // The token is read per request, since it changes after login.
    public OkHttpClient genericClient() {
        // Built on first use and reused after that, so every caller shares one connection pool and
        // interceptor.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        if (!TextUtils.isEmpty(Authorization)) {
                            builder.header("Authorization", Authorization);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return client;
    }
}
