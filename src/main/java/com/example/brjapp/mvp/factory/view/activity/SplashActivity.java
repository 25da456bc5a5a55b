/*
 * Decides where the app goes at startup and restores the saved login. initView registers for
 * EventBus events and reads SP_IS_FIRST. When that flag is false or missing, the agreement
 * activity opens and loginInfo waits for the REQUEST_LOGIN_ACTIVITY event; otherwise loginInfo
 * runs at once. loginInfo either sends the user to LoginActivity after 2000 ms, or restores the
 * saved token and platform, uploads any stored crash message, schedules the platform's main screen
 * and posts the saved credentials again to refresh the token.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.KeyEvent;

import com.example.brjapp.R;
import com.example.brjapp.constant.BaseApp;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.HomeFragmentService;
import com.example.brjapp.mvp.factory.presenter.service.LoginService;
import com.google.gson.Gson;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.base.PPayApp;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.Md5Util;
import com.dratetra.mall.common.utils.SPUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SplashActivity extends BaseActivity {


    private boolean isFirst = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration is undone in onDestroy. It happens here so that the event posted later from
        // the agreement screen reaches this activity.
        EventBus.getDefault().register(this);
        isFirst = (boolean) SPUtils.get(this, "SP_IS_FIRST", false);
        if (!isFirst) {
            LogUtils.e(TAG, "===========第一次=======" + isFirst);
            IntentUtil.get().goActivity(SplashActivity.this, UserAgeetmentDialogActivity.class);
        } else {
            loginInfo();
        }
    }


    /**
     * Runs on the main thread. Any message other than REQUEST_LOGIN_ACTIVITY is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent messageEvent) {
        LogUtils.e(TAG, "=============" + messageEvent.getMessage());
        if ("REQUEST_LOGIN_ACTIVITY".equals(messageEvent.getMessage())) {
            loginInfo();
        }
    }

    private void loginInfo() {

        SharedPreferences shared = getSharedPreferences("APP_FIRST_LOGIN", Context.MODE_PRIVATE);

        // A missing key counts as true, so with nothing saved the user lands on LoginActivity
        // after 2000 ms and no saved credentials are read.
        boolean firstLogin = shared.getBoolean("firstLogin", true);
        if (firstLogin) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IntentUtil.get().goActivityKill(SplashActivity.this, LoginActivity.class);
                }
            }, 2000);
        } else {
            SharedPreferences sharedLogin = getSharedPreferences("APP_LOGIN_INFO", Context.MODE_PRIVATE);
            String platform = sharedLogin.getString("platform", "");    //登录平台类型
            String userName = sharedLogin.getString("account", "");     //登录名称
            String passsword = sharedLogin.getString("password", "");   //登录密码
            String Authorization = sharedLogin.getString("Authorization", "");
            // The saved token and platform go into BaseApp before any request below is built, so
            // they stay in place even if the refreshing login fails.
            BaseApp.getInstance().Authorization = Authorization;
            BaseApp.getInstance().mark = platform;
            SharedPreferences shareds = getSharedPreferences("APP_CARSH_INFO", Context.MODE_PRIVATE);
            String message = shareds.getString("message", "");
            String froms = shareds.getString("froms", "");
            // 上次崩溃的信息，保存到服务器
            Map<String, Object> mapParams = new HashMap<>();
            mapParams.put("message", message);
            Gson gson = new Gson();
            String jsonCode = gson.toJson(mapParams);
            //以json 格式提交数据
            RequestBody requestJsonBody = RequestBody.create(MediaType.parse("application/json"), jsonCode);
            // froms picks the client. "5" uses the factory RetrofitPresenter and
            // HomeFragmentService and sets ISDEBUG true, and "6" uses the agents ones and sets it
            // false. Any other value, including the empty default, uploads nothing.
            switch (froms) {
                case "5":
                    // 测试
                    PPayApp.ISDEBUG = true;
                    com.example.brjapp.mvp.factory.presenter.RetrofitPresenter.request(com.example.brjapp.mvp.factory.presenter.RetrofitPresenter.getProject(com.example.brjapp.mvp.factory.presenter.service.HomeFragmentService.class).saveCollapseLog(requestJsonBody), new com.example.brjapp.mvp.factory.presenter.RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                        @Override
                        public void onSuccess(BaseResponse<Object> response) {
                            if (response.getCode() == 1 && response.getData() != null) {
                                // Only a reply whose data prints as "true" clears the stored crash
                                // info. Otherwise the info stays and is sent again on the next
                                // start.
                                if (response.getData().toString().equals("true")) {
                                    crashSP();//保存成功情况下，删除本地崩溃信息
                                }
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            LogUtils.e(TAG, msg);
                        }
                    });
                    break;
                case "6":
                    PPayApp.ISDEBUG = false;
                    RetrofitPresenter.request(RetrofitPresenter.getProject(HomeFragmentService.class).saveCollapseLog(requestJsonBody), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                        @Override
                        public void onSuccess(BaseResponse<Object> response) {
                            if (response.getCode() == 1 && response.getData() != null) {
                                if (response.getData().toString().equals("true")) {
                                    crashSP();
                                }
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                        }
                    });
                    break;
            }
            // Navigation is scheduled before the platform check. So an empty platform still leaves
            // the splash after 2000 ms, through the default branch to LoginActivity, just without
            // a login request.
            logins(platform);
            if (platform.equals("")) {
                return;
            }
            PostLogin(userName, passsword, platform);
        }
    }

    /**
     * After 2000 ms, platform "5" opens the factory MainActivity with ISDEBUG true, and "6" opens
     * the agents MainActivity with ISDEBUG false. Anything else opens LoginActivity.
     */
    private void logins(String platform) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (platform) {
                    case "5":
                        PPayApp.ISDEBUG = true;
                        IntentUtil.get().goActivityKill(SplashActivity.this, MainActivity.class);
                        break;
                    case "6":
                        PPayApp.ISDEBUG = false;
                        IntentUtil.get().goActivityKill(SplashActivity.this, com.example.brjapp.mvp.agents.view.activity.MainActivity.class);
                        break;
                    default:
                        IntentUtil.get().goActivityKill(SplashActivity.this, LoginActivity.class);
                }

            }
        }, 2000);
    }

    /**
     * Posts the account, the MD5 of the password, the platform and model "1", and navigation does
     * not wait for the reply. On code 1 with data, the data's string form becomes the token and
     * the platform becomes mark. On failure only a log is written, and the token restored in
     * loginInfo stays.
     */
    private void PostLogin(String superAdminCode, String password, String platforms) {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("account", superAdminCode);
        mapParams.put("password", Md5Util.md5(password));
        mapParams.put("platform", platforms);
        mapParams.put("model", "1");
        Gson gson = new Gson();
        String jsonCode = gson.toJson(mapParams);
        //以json 格式提交数据
        RequestBody requestJsonBody = RequestBody.create(MediaType.parse("application/json"), jsonCode);
        com.example.brjapp.mvp.factory.presenter.RetrofitPresenter.request(com.example.brjapp.mvp.factory.presenter.RetrofitPresenter.createLoginApi(LoginService.class).postLogin(requestJsonBody), new com.example.brjapp.mvp.factory.presenter.RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.getCode() == 1 && response.getData() != null) {
                    BaseApp.getInstance().Authorization = "";
                    BaseApp.getInstance().Authorization = response.getData() + "";
                    BaseApp.getInstance().mark = platforms;
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtils.e(TAG, "=========" + msg.toString());
            }
        });
    }

    /**
     * 删除崩溃信息本地缓存
     */
    private void crashSP() {
        // Both keys are set to empty strings, so on the next start froms matches neither case in
        // loginInfo and no upload is made.
        SharedPreferences.Editor editor = getSharedPreferences("APP_CARSH_INFO", Context.MODE_PRIVATE).edit();
        editor.putString("message", "");
        editor.putString("froms", "");
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        // The check keeps onDestroy from unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls exitApp and then System.exit(0), which ends the process, so the super call
        // below only runs for other keys.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 监控/拦截/屏蔽返回键
                PPayApp.getInstance().exitApp();
                System.exit(0);
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


}
