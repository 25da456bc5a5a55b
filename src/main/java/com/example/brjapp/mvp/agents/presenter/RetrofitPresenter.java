/*
 * Builds Retrofit service proxies and runs their Observable calls. The four builders
 * (createLoginApi, getProject, getCode, getFileUpload) each make a new Retrofit with the same
 * client, RxJava2 call adapter and createGson converter; only the HttpConstants base URL differs.
 * request subscribes to a returned Observable on the IO scheduler, delivers on the main thread and
 * hands the result to an IResponseListener. A BaseResponse carrying one of two codes also posts
 * EventBus messages and clears the app's userAccount. errorDo turns network exceptions into toasts
 * when a Context is held.
 */
package com.example.brjapp.mvp.agents.presenter;

import android.content.Context;
import android.widget.Toast;

import com.example.brjapp.constant.BaseApp;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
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

    /**
     * Context read only by errorDo for its toasts; while it is null, errorDo shows nothing.
     */
    private Context mContext;

    /**
     * 创建Gson，将最后一个反射适配器替换为空值安全的版本
     *
     * @return Gson对象
     */
    private static Gson createGson() {
        Gson gson = new Gson();
        try {
            // Reads Gson's private factories field by reflection; if a field lookup or access
            // fails, the exception is caught and the default Gson is returned unchanged.
            Field field = gson.getClass().getDeclaredField("factories");
            field.setAccessible(true);
            // Copied into a mutable list, since the edited list is written back wrapped as
            // unmodifiable below.
            ArrayList tf = new ArrayList<>((List) field.get(gson));

            // The replacement factory is built from the same constructorConstructor instance this
            // Gson already holds.
            Field fComposer = gson.getClass().getDeclaredField("constructorConstructor");
            fComposer.setAccessible(true);
            ConstructorConstructor composer = (ConstructorConstructor) fComposer.get(gson);

            // Drops whatever factory is last and appends the NullSafeReflectiveTypeAdapterFactory
            // with identity field naming and the default excluder, so a list of n factories still
            // has n.
            tf.remove(tf.size() - 1);
            tf.add(new NullSafeReflectiveTypeAdapterFactory(composer, FieldNamingPolicy.IDENTITY, Excluder.DEFAULT, new JsonAdapterAnnotationTypeAdapterFactory(composer)));
            // Written back only after both lookups succeeded, so a failure at any earlier step
            // leaves the Gson untouched.
            field.set(gson, Collections.unmodifiableList(tf));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return gson;
    }

    //构造登录module参数接口
    public static <T> T createLoginApi(Class<T> clazz) {
        // A new Retrofit and a new Gson are created on every call; the three builders below repeat
        // this setup with their own base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants.getLoginDomain())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(BaseApp.getInstance().genericClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }
    //构造项目接口
    public static <T> T getProject(Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants.getProject())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(BaseApp.getInstance().genericClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }
    //构造验证码接口
    public static <T> T getCode(Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants.getRequestCode())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(BaseApp.getInstance().genericClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    //文件上传
    public static <T> T getFileUpload(Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpConstants.getUploadFile())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(BaseApp.getInstance().genericClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * 网络访问通用方法
     *
     * @param task    请求体
     * @param mListener 监听器
     */
    public static <T> void request(Observable<T> task, final IResponseListener<T> mListener) {
        // Network work runs on the IO scheduler and every callback below runs on the Android main
        // thread, so listeners may update views directly.
        task.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any error, including connection and parsing failures, reaches the
                        // listener only as the fixed message; the Throwable itself is just printed
                        // and logged.
                        e.printStackTrace();
                        LogUtils.e("onError", e.getMessage());
                        if (mListener != null)
                            mListener.onFail("请求失败");
                    }

                    @Override
                    public void onNext(T baseResponse) {
                        // With a null listener the response is ignored; a null response is
                        // reported as a failure. A non-null value that is not a BaseResponse
                        // reaches neither callback.
                        if (mListener != null && baseResponse != null) {
                            if (baseResponse instanceof BaseResponse) {
                                // The listener receives the response before the code check below,
                                // so its success path runs even when the login events follow.
                                mListener.onSuccess(baseResponse);
                                // Logged through a plain new Gson, not the one from createGson.
                                String formatJson = GsonUtils.formatJson(new Gson().toJson(baseResponse));
                                LogUtils.e("OkHttp","-----formatJson-----"+formatJson);

                                BaseResponse response = (BaseResponse) baseResponse;
                                // If the exception code is 20011 or the code is 20005, both
                                // messages are posted and the stored userAccount is emptied; any
                                // other code leaves them as they are.
                                if (response.getExceptionCode() == 20011 || response.getCode() == 20005) {
                                    EventBus.getDefault().post
                                            (new MessageEvent("REQUEST_LOGIN_CODE_ACTIVITY"));
                                    EventBus.getDefault().post
                                            (new MessageEvent("REQUEST_CODE_HOME_ACTIVITY"));
                                    BaseApp.getInstance().userAccount = "";
                                }
                            }
                        } else if (mListener != null) {
                            mListener.onFail("失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The Disposable is not kept, so a request started here cannot be cancelled
                    // through this class.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 统一处理请求错误
     *
     * @param e 错误
     */
    public void errorDo(Throwable e) {
        if (mContext == null) {
            return;
        }
        // Checked in order: a timeout gets a centred toast, a refused connection a short toast,
        // and anything else a short toast with the message appended, which reads "null" when the
        // exception has no message.
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showCenterToast(mContext, "网络连接超时，请检查您的网络状态");
        } else if (e instanceof ConnectException) {
            Toast.makeText(mContext, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "错误" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 后台返回数据监听接口
     */
    public interface IResponseListener<T> {
        //请求成功
        void onSuccess(T result);

        //请求失败
        void onFail(String message);
    }
}
