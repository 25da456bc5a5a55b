/*
 * Runs the login screen, which restores saved credentials and the agreement tick from shared
 * preferences and lets the user pick factory mode ("5") or dealer mode ("6"). It checks the input
 * and posts the account, an MD5 hash of the password and the mode as JSON. On success it stores
 * the returned token and mode in the application singleton and opens one of two main activities.
 * The platform field ties these steps together: radio selection and restored preferences set it,
 * and the login request, the choice of preference file and the target activity all read it.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.constant.BaseApp;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.LoginService;
import com.google.gson.Gson;
import com.lorbebex.biscuit.widget.base.BiscuitButton;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.base.PPayApp;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.Md5Util;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class LoginActivity extends BaseActivity {

    @ViewInject(R.id.edt_login_user)
    private EditText edt_login_user;//用户名
    @ViewInject(R.id.edt_login_pwd)
    private EditText edt_login_pwd;//密码
    @ViewInject(R.id.rb_login_rember_pwd)
    private CheckBox rb_login_rember_pwd;//记住密码
    @ViewInject(R.id.rb_login_agree)
    private CheckBox rb_login_agree;
    @ViewInject(R.id.tv_forget_pwd)
    private TextView tv_forget_pwd;//忘记密码
    @ViewInject(R.id.tv_loadwebview)
    private TextView tv_loadwebview;//隐私政策
    @ViewInject(R.id.tv_login_agreement)
    private TextView tv_login_agreement;//用户协议
    @ViewInject(R.id.btn_login)
    private BiscuitButton btn_login;//登录
    @ViewInject(R.id.rg_group)
    private RadioGroup rg_group;
    @ViewInject(R.id.iv_hide_pwd)
    private ImageView iv_hide_pwd;
    @ViewInject(R.id.rb_login_gc)
    private RadioButton rb_login_gc;
    @ViewInject(R.id.rb_login_dls)
    private RadioButton rb_login_dls;
    /**
     * Empty means no mode chosen yet, and onClick refuses to log in until a radio button or the
     * restored preferences set "5" or "6".
     */
    private String platform = ""  ;//与登录接口对应
    /**
     * Shared by SaveAgree and the login callback, each of which repoints it at a different
     * preferences file before writing; the radio listener and getUserInfo use their own local
     * instead.
     */
    private SharedPreferences sp = null;
    /**
     * True while the password field is masked; the eye icon click flips it together with the
     * transformation method and icon.
     */
    boolean hidePwd = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(0, 0, R.mipmap.ic_close, this);
        Utils.setStatusTextColor(true, LoginActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //禁用自动填充.需要SDK26以上
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // getUserInfo runs before the change listener below is attached, so its setChecked call
        // does not fire that listener, and the account restored from APP_LOGIN_INFO is not
        // replaced by the per-mode preferences.
        getUserInfo();
        getAgree();
        // Remember-password is ticked on every start regardless of any earlier choice, so
        // successful logins are stored unless the user unticks it.
        rb_login_rember_pwd.setChecked(true);
        Drawable drawable_gc = getResources().getDrawable(R.drawable.radio_button_check);
        // setCompoundDrawables draws a drawable only at the bounds already set on it, so each icon
        // gets an explicit 60 by 60 pixel box first.
        drawable_gc.setBounds(0, 0, 60, 60);
        rb_login_gc.setCompoundDrawables(drawable_gc, null, null, null);
        Drawable drawable_dls = getResources().getDrawable(R.drawable.radio_button_check);
        drawable_dls.setBounds(0, 0, 60, 60);
        rb_login_dls.setCompoundDrawables(drawable_dls, null, null, null);
        // Switching mode loads that mode's saved login. The current text is used as the default,
        // so with no saved entry (say the user typed "abc") the field keeps "abc" instead of being
        // cleared.
        rg_group.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the newly checked button gets a fresh drawable here; the other keeps the one
            // set above.
            if (checkedId == rb_login_dls.getId()) {//经销商
                Drawable drawable_check = getResources().getDrawable(R.drawable.radio_button_check);
                drawable_check.setBounds(0, 0, 60, 60);
                rb_login_dls.setCompoundDrawables(drawable_check, null, null, null);
                platform = "6";
                PPayApp.ISDEBUG = false;
                // Dealer logins are stored in APP_LOGIN_AGENT_INFO and factory logins in
                // APP_LOGIN_FACTORY_INFO, both written in the success callback of PostLogin.
                SharedPreferences sp = getSharedPreferences("APP_LOGIN_AGENT_INFO", MODE_PRIVATE);
                String account = sp.getString("account", edt_login_user.getText().toString());
                String password = sp.getString("password", edt_login_pwd.getText().toString());
                edt_login_user.setText(account);
                edt_login_pwd.setText(password);
            } else if (checkedId == rb_login_gc.getId()) {//工厂
                Drawable drawable_check = getResources().getDrawable(R.drawable.radio_button_check);
                drawable_check.setBounds(0, 0, 60, 60);
                rb_login_gc.setCompoundDrawables(drawable_check, null, null, null);
                platform = "5";
                PPayApp.ISDEBUG = true;
                SharedPreferences sp = getSharedPreferences("APP_LOGIN_FACTORY_INFO", MODE_PRIVATE);
                String account = sp.getString("account", edt_login_user.getText().toString());
                String password = sp.getString("password", edt_login_pwd.getText().toString());
                edt_login_user.setText(account);
                edt_login_pwd.setText(password);
            }
        });

    }

    /**
     * Records that the agreement was accepted so getAgree ticks the box on the next start; it is
     * called on every server response that reaches onSuccess, even when the code is not 1.
     */
    private void SaveAgree() {
        sp = getSharedPreferences("APP_LOGIN_INFO", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("check", true);//保存同意协议
        editor.apply();
    }


    /**
     * Restores the last remembered login. An empty stored platform clears both fields. "5" or "6"
     * checks the matching radio button and sets the mode. Any other stored value still fills the
     * fields but leaves the mode empty, so the user must pick one before logging in.
     */
    private void getUserInfo() {
        SharedPreferences sp = getSharedPreferences("APP_LOGIN_INFO", MODE_PRIVATE);
        String platform2 = sp.getString("platform", "");
        String account, password;
        if (!platform2.equals("")) {
            account = sp.getString("account", "");
            password = sp.getString("password", "");
            switch (platform2) {
                case "5":
                    rb_login_gc.setChecked(true);
                    platform = "5";
                    break;
                case "6":
                    rb_login_dls.setChecked(true);
                    platform = "6";
                    break;

            }
        } else {
            account = "";
            password = "";
        }
        edt_login_user.setText(account);
        edt_login_pwd.setText(password);
    }

    private void getAgree() {
        SharedPreferences sp = getSharedPreferences("APP_LOGIN_INFO", MODE_PRIVATE);
        // Defaults to false, so on a first start the user must tick the agreement box themselves.
        boolean check = sp.getBoolean("check", false);
        rb_login_agree.setChecked(check);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every listener is this activity, so all of these clicks are routed through onClick below
        // by view id.
        btn_login.setOnClickListener(this);
        rb_login_agree.setOnClickListener(this);
        rb_login_rember_pwd.setOnClickListener(this);
        tv_forget_pwd.setOnClickListener(this);
        tv_loadwebview.setOnClickListener(this);
        iv_hide_pwd.setOnClickListener(this);//密码显示或隐藏
        tv_login_agreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                // Checks run in this order and only the first failure is reported; with both
                // account and password empty, only the empty-account message is shown.
                if (edt_login_user.getText().toString().equals("")) {
                    ToastUtils.showCenterToast(this, "账号不能为空");
                } else if (edt_login_pwd.getText().toString().equals("")) {
                    ToastUtils.showCenterToast(this, "密码不能为空");
                } else if (platform.equals("")) {
                    ToastUtils.showCenterToast(this, "请选择登录模式");
                } else if (!rb_login_agree.isChecked()) {
                    ToastUtils.showCenterToast(this, "请阅读并勾选平台使用协议");
                } else {
                    // The button stays in its loading state until the request reaches onSuccess or
                    // onFail, and both of them restore the normal label.
                    btn_login.setLoading(true);
                    btn_login.setLoadingColors(Color.WHITE, Color.WHITE, Color.WHITE);
                    btn_login.setText("登录中。。。");
                    PostLogin();
                }
                break;
            case R.id.tv_forget_pwd:
                IntentUtil.get().goActivity(this, ForgetPwdActivity.class);
                break;
            case R.id.tv_loadwebview:
                // Both links open the same web view activity and differ only in the type string,
                // "privacy" or "agreement", carried by the passed item.
                deviceTreeEty.ChildrenDTO childrenDTO_user = new deviceTreeEty.ChildrenDTO();
                childrenDTO_user.setTypeUrl("privacy");
                IntentUtil.get().goActivity(this, WebviewActivity.class, childrenDTO_user);
                break;
            case R.id.tv_login_agreement:
                deviceTreeEty.ChildrenDTO childrenDTO_login = new deviceTreeEty.ChildrenDTO();
                childrenDTO_login.setTypeUrl("agreement");
                IntentUtil.get().goActivity(this, WebviewActivity.class, childrenDTO_login);
                break;
            case R.id.iv_hide_pwd://密码显示或隐藏
                if (hidePwd) {
                    hidePwd = false;
                    edt_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_hide_pwd.setImageResource(R.mipmap.iv_shouw_pwd);
                } else {
                    hidePwd = true;
                    edt_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_hide_pwd.setImageResource(R.mipmap.iv_hide_pwd);
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the current text.
                edt_login_pwd.setSelection(edt_login_pwd.getText().toString().length());
                break;

        }

    }


    /**
     * Sends the login request. The password goes out only as its MD5 hash, while the plain text
     * stays in the field for the remember-password copies saved on success. "model" is always "1".
     */
    private void PostLogin() {
        Map<String, Object> childMap = new HashMap<>();
        childMap.put("account", edt_login_user.getText().toString());
        childMap.put("password", Md5Util.md5(edt_login_pwd.getText().toString()));
        childMap.put("platform", platform);//平台 5：厂家 6：经销商
        childMap.put("model", "1");
        // The log line carries the account and mode but not the password or its hash.
        LogUtils.e(TAG, "--------------account=" + childMap.get("account") + ", platform=" + platform);
        String toJson = new Gson().toJson(childMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJson);
        RetrofitPresenter.request(RetrofitPresenter.createLoginApi(LoginService.class).postLogin(requestBody), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // The button is reset before the response code is checked, so it returns to normal
                // for both accepted and rejected logins.
                btn_login.setLoading(false);
                btn_login.setText(getString(R.string.tv_login));
                SaveAgree();//勾选同意协议
                // Clears the first-login flag in APP_FIRST_LOGIN on any response that reaches this
                // callback.
                sp = getSharedPreferences("APP_FIRST_LOGIN", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("firstLogin", false);
                editor.apply();
                // A login counts as accepted only when the code is 1 and data is present; data's
                // string form is used as the authorization token.
                if (response.getCode() == 1 && response.getData() != null) {
                    if (rb_login_rember_pwd.isChecked()) {
                        // Factory mode writes the per-mode factory file and every other value
                        // writes the dealer file; these are the files the radio listener reads
                        // when the mode is switched.
                        if (platform == "5") {
                            sp = getSharedPreferences("APP_LOGIN_FACTORY_INFO", MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = sp.edit();
                            editor2.putString("account", edt_login_user.getText().toString());//用户名
                            editor2.putString("password", edt_login_pwd.getText().toString());
                            editor2.putString("platform", "5");//平台
                            editor2.apply();
                        } else {
                            sp = getSharedPreferences("APP_LOGIN_AGENT_INFO", MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = sp.edit();
                            editor2.putString("account", edt_login_user.getText().toString());//用户名
                            editor2.putString("password", edt_login_pwd.getText().toString());
                            editor2.putString("platform", "6");//平台
                            editor2.apply();
                        }
                        // APP_LOGIN_INFO keeps the last login of either mode plus the token, and
                        // getUserInfo reads it on the next start to pick the mode and fill the
                        // fields.
                        sp = getSharedPreferences("APP_LOGIN_INFO", MODE_PRIVATE);
                        SharedPreferences.Editor editor3 = sp.edit();
                        editor3.putString("account", edt_login_user.getText().toString());//用户名
                        editor3.putString("password", edt_login_pwd.getText().toString());
                        editor3.putString("platform", platform);//平台
                        editor3.putString("Authorization", response.getData().toString());
                        editor3.apply();
                    }
                    Log.i(TAG, "login success, platform=" + platform);
                    BaseApp.getInstance().Authorization = "";
                    BaseApp.getInstance().Authorization = response.getData().toString();
                    // mark holds the mode string ("5" or "6") for use beyond this screen.
                    BaseApp.getInstance().mark = platform;
                    // The mode also selects the main screen: the factory MainActivity in this
                    // package or the one in the agents package, with ISDEBUG set to match as in
                    // the radio listener.
                    if (platform == "5") {//"5"是厂家
                        PPayApp.ISDEBUG = true;
                        IntentUtil.get().goActivityKill(LoginActivity.this, MainActivity.class);
                    } else {//"6"是经销商
                        PPayApp.ISDEBUG = false;
                        IntentUtil.get().goActivityKill(LoginActivity.this, com.example.brjapp.mvp.agents.view.activity.MainActivity.class);
                    }
                } else {
                    // Rejected logins show the server's exception message; the saved credentials
                    // are left as they were.
                    showCenterToast(response.getExceptionMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                btn_login.setLoading(false);
                btn_login.setText(getString(R.string.tv_login));
                LogUtils.e(TAG, "=========" + msg.toString());
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) { //点击空白关闭软键盘
        // On each finger-down the soft keyboard is hidden when isShouldHideInput approves the
        // focused view and this event, and then the event is dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

}
