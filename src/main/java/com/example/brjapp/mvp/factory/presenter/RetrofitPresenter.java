/*
 * Builds Retrofit service proxies for several base URLs and runs their RxJava observables, passing
 * each result to a callback. Each factory method creates a new Retrofit on every call. It pairs a
 * base URL from HttpConstants with the OkHttp client from BaseApp, the RxJava2 call adapter, and a
 * Gson whose reflective adapter createGson has swapped. Callers pass the Observable from a service
 * method to request. request subscribes on the IO scheduler, hands the result or a failure message
 * to an IResponseListener on the main thread, and reacts to two response codes by posting re-login
 * events and clearing the stored account.
 */
package com.example.brjapp.mvp.factory.presenter;

import android.content.Context;
import android.widget.Toast;

import com.example.brjapp.constant.BaseApp;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.NullSafeReflectiveTypeAdapterFactory;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.constant.HttpConstants;
import com.dratetra.mall.common.utils.GsonUtils;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitPresenter {
    // 上下文，项目中一般是Activity，日志展示、错误信息登记
    private Context mContext;

    /**
     * Retrofit requires the base URL to end with a slash and throws IllegalArgumentException from
     * build otherwise; the relative TaskNo paths are appended to it.
     */
    public static <T> T getProject(Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants.getProject())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(BaseApp.getInstance().genericClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // create returns a dynamic proxy whose annotations are parsed when a method is first
        // called, so a bad path or parameter binding shows up then rather than here.
        return retrofit.create(clazz);

    }

    /**
     * Same setup as getProject but against the login domain; nothing is cached, so every call
     * builds a fresh Retrofit and a fresh Gson.
     */
    public static <T> T createLoginApi(Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants.getLoginDomain())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(BaseApp.getInstance().genericClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);

    }

    /**
     * Same setup again, differing only in the forgot-password base URL.
     */
    public static <T> T getForgetPwd(Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants.getForgetPwd())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(BaseApp.getInstance().genericClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);

    }

    /**
     * Same setup, using the verification-code base URL.
     */
    public static <T> T getCode(Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants.getRequestCode())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(BaseApp.getInstance().genericClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);

    }

    /**
     * Same setup, using the upload base URL, for services such as FileService.
     */
    public static <T> T getFileUpload(Class<T> clazz) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants.getUploadFile())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(BaseApp.getInstance().genericClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);

    }

    // 返回一个合理的Gson对象，使其内部属性中空的不进行序列化
    private static Gson createGson() {
        // The one-element array holds the instance that the reflection below changes in place; the
        // same object is returned whether or not the swap succeeds.
        final Gson[] mGson = new Gson[1];
        mGson[0] = new Gson();
        try {
            // Gson.factories
            Field factories = mGson[0].getClass().getDeclaredField("factories");
            factories.setAccessible(true);

            // 获取并转换成可用的工厂列表
            List<TypeAdapterFactory> factoryList = new ArrayList<TypeAdapterFactory>((List<TypeAdapterFactory>) factories.get(mGson[0]));

            // Gson.constructorConstructor
            Field constructorConstructorField = mGson[0].getClass().getDeclaredField("constructorConstructor");
            constructorConstructorField.setAccessible(true);
            // The replacement factory is given this Gson's own ConstructorConstructor, so it
            // creates instances through the same constructor lookup.
            ConstructorConstructor factory = (ConstructorConstructor) constructorConstructorField.get(mGson[0]);

            // 移除Gson.this中最后一个工厂对象（在Gson的构造函数中设置）
            factoryList.remove(factoryList.size() - 1);

            // 用空值安全的反射类型适配器工厂替换被移除的工厂
            // 因为Gson.factories在使用后是声明为不可修改的List（它是调用的Collections#unmodifiableList(List<? extends T> list)，所以这里只能使用反射再次去修改它
            factoryList.add(new NullSafeReflectiveTypeAdapterFactory(factory, FieldNamingPolicy.IDENTITY, Excluder.DEFAULT, new JsonAdapterAnnotationTypeAdapterFactory(factory)));
            // IDENTITY keeps Java field names unchanged in JSON and Excluder.DEFAULT applies
            // Gson's default exclusions; the new list is written back into the same Gson object.
            factories.set(mGson[0], Collections.unmodifiableList(factoryList));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Failure is only printed; the caller still gets a working Gson with default null
            // handling and no sign that the swap was skipped.
            e.printStackTrace();
        }
        return mGson[0];
    }

    /**
     * 数据请求
     * @param methodForObservable
     *            调用的方法
     *
     * @param listener
     *            结果监听
     */
    public static <T> void request(Observable<T> methodForObservable,
                                   final IResponseListener<T> listener) {

        // Subscribing on the IO scheduler keeps the HTTP call off the main thread, and observing
        // on the main thread lets listener callbacks touch views; onSubscribe ignores its
        // Disposable.
        methodForObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    /**
                     * 请求失败后，提供的回调
                     */
                    @Override
                    public void onError(Throwable e) {
                        // HTTP error statuses, timeouts and decode failures all end here; the
                        // listener gets only a fixed message, not the Throwable.
                        e.printStackTrace();
                        LogUtils.e("onError", e.getMessage());
                        if (listener != null) {
                            listener.onFail("请求失败");
                        }
                    }

                    /**
                     * 请求完成后，提供的回调
                     */
                    @Override
                    public void onComplete() {

                    }

                    /**
                     * 请求开始时，提供的回调
                     */
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    /**
                     * 处理请求返回的数据，登录失效时通知重新登录
                     */
                    @Override
                    public void onNext(T t) {

                        // A null value with a listener goes to onFail, and a non-null value that
                        // is not a BaseResponse reaches neither callback. Example: a body decoded
                        // to a BaseResponse with code 20005 calls onSuccess first, then posts both
                        // events and blanks userAccount.
                        if (listener != null && t != null) {
                            // 判断是否是BaseResponse
                            if (t instanceof BaseResponse) {
                                // onSuccess runs before the code check, so the caller handles the
                                // body before the re-login events are posted.
                                listener.onSuccess(t);
                                //序列化后的json
                                LogUtils.e("OkHttp","-----formatJson-----"+GsonUtils.formatJson(new Gson().toJson(t)));
                                BaseResponse baseResponse = (BaseResponse) t;
                                // Either match alone is enough: one test reads getExceptionCode
                                // and the other reads getCode.
                                if (baseResponse.getExceptionCode() == 20011 || baseResponse.getCode() == 20005) {
                                    // Both events are posted one after the other on the main
                                    // thread; MessageEvent subscribers decide which screen reacts.
                                    EventBus.getDefault().post(new MessageEvent("REQUEST_LOGIN_CODE_ACTIVITY"));
                                    EventBus.getDefault().post(new MessageEvent("REQUEST_CODE_HOME_ACTIVITY"));
                                    // Set to an empty string, not null, to mark the account as
                                    // cleared.
                                    BaseApp.getInstance().userAccount = "";
                                }
                            }

                        } else if (listener != null) {
                            // 失败
                            listener.onFail("失败");

                        }
                    }
                });
    }

    /**
     * 请求结果的回调
     */
    public interface IResponseListener<T> {
        //　成功
        public void onSuccess(T result);

        // 失败
        public void onFail(String message);
    }

    /**
     * 数据请求失败处理
     *
     * @param throwable
     *            网络请求错误
     */
    public void errorDo(Throwable throwable) {
        // With no context no toast can be shown, so the error is dropped silently.
        if (mContext == null) {
            return;
        }
        // Timeouts use the centered toast helper; ConnectException and all other errors use a
        // standard short Toast.
        if (throwable instanceof SocketTimeoutException) {
            ToastUtils.showCenterToast(mContext, "网络连接超时，请检查您的网络状态");
        } else if (throwable instanceof ConnectException) {
            Toast.makeText(mContext, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            // The raw message is appended, so a Throwable with a null message shows as 错误null.
            Toast.makeText(mContext, "错误" + throwable.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
