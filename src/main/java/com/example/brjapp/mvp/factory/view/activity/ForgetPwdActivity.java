/*
 * Runs a password reset screen: the user picks the factory or agent platform, asks for a
 * verification code for a phone number, then enters the code and a new password twice. Clicks on
 * the back, show/hide, code and submit views all go through one onClick, which checks input in a
 * fixed order and only then calls getCode or dataSubmit. Both network calls go through
 * RetrofitPresenter.request with a listener. The reset call sends the phone, the code and an MD5
 * hash of the new password as JSON, and closes the screen on success. The platform choice is held
 * in the platform field and mirrored into the static PPayApp.ForgetPwd flag.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.content.Context;
import android.os.Build;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.LoginService;
import com.example.brjapp.mvp.factory.view.utils.CountDownTimerUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.utils.Log;
import com.lorbebex.biscuit.widget.base.BiscuitButton;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.base.PPayApp;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.Md5Util;
import com.dratetra.mall.common.utils.PwdCheckUtil;
import com.dratetra.mall.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class ForgetPwdActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.iv_hide_pwd)
    private ImageView iv_hide_pwd;

    @ViewInject(R.id.iv_hide_rpwd)
    private ImageView iv_hide_rpwd;

    @ViewInject(R.id.btn_submit)
    private BiscuitButton btn_submit;


    @ViewInject(R.id.tv_btn_code)//获取验证码
    private TextView tv_btn_code;

    @ViewInject(R.id.et_pwd)
    private EditText et_pwd;

    @ViewInject(R.id.et_rpwd)
    private EditText et_rpwd;

    @ViewInject(R.id.et_user_phone)
    private EditText et_user_phone;

    @ViewInject(R.id.et_code)
    private TextView et_code;

    @ViewInject(R.id.rg_for_pwd)
    private RadioGroup rg_for_pwd;

    @ViewInject(R.id.rb_pwd_gc)
    private RadioButton rb_pwd_gc;

    @ViewInject(R.id.rb_pwd_dls)
    private RadioButton rb_pwd_dls;

    /**
     * Empty until a radio button is checked, so submit refuses to proceed while nothing is
     * selected; afterwards it holds "5" or "6".
     */
    String platform = "";
    /**
     * True while the text is masked. Each click on the matching eye icon flips it, so the icon,
     * the masking and the flag stay in step.
     */
    boolean hidePwd = true;//密码隐藏
    boolean hideRpwd = true;//密码隐藏


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }


    @Override
    protected void initView() {
        super.initView();
        //Android 8.0(API 级别 26)及更高版本的平台开始支持自动填充框架
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Excludes the whole window and its children from autofill. The check is needed
            // because the call only exists on API 26 and later, so older versions skip it.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        //单选按钮切换
        rg_for_pwd.setOnCheckedChangeListener((group, checkedId) -> {
            //选择平台类型 5工厂6代理商
            if (checkedId == rb_pwd_gc.getId()) {
                // Writes a static flag shared through PPayApp, so the platform choice outlives
                // this screen; it is true for the factory and false for the agent.
                PPayApp.ForgetPwd = true;
                platform = "5";
                rb_pwd_gc.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_3B87F9));
                rb_pwd_dls.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_132137));

            } else if (checkedId == rb_pwd_dls.getId()) {
                PPayApp.ForgetPwd = false;
                platform = "6";
                rb_pwd_dls.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_3B87F9));
                rb_pwd_gc.setTextColor(getResources().getColor(com.dratetra.mall.common.R.color.color_132137));
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Every case depends on the click listeners registered in initListener. Any id not listed
        // there never reaches this switch.
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_hide_pwd:
                if (hidePwd) {
                    hidePwd = false;
                    // Showing the plain text swaps to HideReturnsTransformationMethod. Masking it
                    // again swaps back to PasswordTransformationMethod, with the icon changed to
                    // match.
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_hide_pwd.setImageResource(R.mipmap.iv_shouw_pwd);
                } else {
                    hidePwd = true;
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_hide_pwd.setImageResource(R.mipmap.iv_hide_pwd);
                }
                // Puts the cursor back at the end of the text after the transformation method is
                // replaced.
                et_pwd.setSelection(et_pwd.getText().toString().length());
                break;
            case R.id.iv_hide_rpwd:
                if (hideRpwd) {
                    hideRpwd = false;
                    et_rpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_hide_rpwd.setImageResource(R.mipmap.iv_shouw_pwd);
                } else {
                    hideRpwd = true;
                    et_rpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_hide_rpwd.setImageResource(R.mipmap.iv_hide_pwd);
                }
                et_rpwd.setSelection(et_rpwd.getText().toString().length());
                break;


            case R.id.tv_btn_code:
                // The phone is checked before the timer starts, so an invalid number neither
                // starts the countdown nor sends a request.
                if (!PwdCheckUtil.isMobile(et_user_phone.getText().toString())) {
                    ToastUtils.showCenterToast(this, "请输入手机号");
                    return;
                }
                //倒计时按钮 一分钟后重新获取
                new CountDownTimerUtils(tv_btn_code, 60000L, 1000L).start();
                // The timer is started before the request is made, so it runs whatever the
                // response turns out to be.
                getCode();
                break;
            case R.id.btn_submit:
                // The checks run in order and the first failure shows its toast and returns:
                // platform, phone, code, password, confirmation, equality, then format. For
                // example, empty code plus mismatched passwords reports only the missing code.
                if (platform.equals("")) {
                    ToastUtils.showCenterToast(this, "请选择工厂或者代理商，修改密码");
                    return;
                }
                if (!PwdCheckUtil.isMobile(et_user_phone.getText().toString())) {
                    ToastUtils.showCenterToast(this, "请输入手机号");
                    return;
                }
                if (et_code.getText().toString().equals("")) {
                    ToastUtils.showCenterToast(this, "请输入验证码");
                    return;
                }
                if (et_pwd.getText().toString().equals("")) {
                    ToastUtils.showCenterToast(this, "请输入密码");
                    return;
                }
                if (et_rpwd.getText().toString().equals("")) {
                    ToastUtils.showCenterToast(this, "请确认输入密码");
                    return;
                }
                if (!et_pwd.getText().toString().equals(et_rpwd.getText().toString())) {
                    ToastUtils.showCenterToast(this, "两次密码输入不相同");
                    return;
                }
                // The format check comes first, then the length check. A value that passes isPwd
                // but has 5 characters gets the "not fewer than 6" toast; only 6 or more
                // characters reach dataSubmit.
                if (PwdCheckUtil.isPwd(et_rpwd.getText().toString())) {
                    if (et_rpwd.getText().toString().length() >= 6) {
                        dataSubmit();
                    } else {
                        ToastUtils.showCenterToast(this, "密码不能少于6位");

                    }
                } else {
                    ToastUtils.showCenterToast(this, "密码由字母、数字组成6~12位");
                }


                break;
        }
    }

    /*
    * 获取验证码
    * */
    private void getCode() {
        // On success this only logs the returned data; the user is told nothing unless the request
        // fails.
        RetrofitPresenter.request(RetrofitPresenter.getCode(LoginService.class).getCode(et_user_phone.getText().toString()), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                // getData().toString() is only safe here because data was just checked for null.
                // The else branch uses String.valueOf so a null data logs "null" instead of
                // throwing.
                if (objectBaseResponse.getCode() == 1 && objectBaseResponse.getData() != null) {
                    Log.i(TAG, objectBaseResponse.getData().toString());
                } else {
                    Log.i(TAG, String.valueOf(objectBaseResponse.getData()));
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showCenterToast("获取验证码失败，请重新尝试");
            }

        });
    }

    /*
    * 提交验证码修改密码
    * */
    private void dataSubmit() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", et_code.getText().toString());   //验证码
        // Only the MD5 hash of the password goes into the request, never the typed text. The
        // platform field is not part of this map.
        params.put("newPwd", Md5Util.md5(et_pwd.getText().toString()));   //登录密码
        params.put("phone", et_user_phone.getText().toString());   //手机号
        LogUtils.e(TAG, "--------------" + params.get("phone"));
        String s = new Gson().toJson(params);
        // The map is turned into a JSON string with Gson and sent as an application/json body, so
        // the keys above become the JSON field names.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        RetrofitPresenter.request(RetrofitPresenter.getForgetPwd(LoginService.class).resetPwdByCode(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                // A reset counts as done only when the code is 1, data is non-null, and data's
                // string form is exactly "true". Code 1 with any other data shows the generic
                // failure toast.
                if (objectBaseResponse.getCode() == 1 && objectBaseResponse.getData() != null) {
                    if (objectBaseResponse.getData().toString().equals("true")) {
                        showCenterToast("修改成功");
                        finish();
                    } else {
                        showCenterToast("修改失败，请重新尝试");

                    }
                } else {
                    // Any response code other than 1, or a null data, shows the server's exception
                    // message.
                    showCenterToast(objectBaseResponse.getExceptionMsg());

                }
            }

            @Override
            public void onFail(String errorMsg) {

                // onFail covers the cases where the request itself did not succeed. Its message is
                // only logged, and the user sees a fixed retry text.
                LogUtils.e(TAG, "=========" + errorMsg.toString());
                showCenterToast("修改失败，请重新尝试");
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();
        // These five registrations are what make the ids in onClick reachable. The radio group
        // uses its own listener set in initView.
        tv_btn_code.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_hide_pwd.setOnClickListener(this);
        iv_hide_rpwd.setOnClickListener(this);

    }


    @Override
    protected void onDestroy() {
        // Only calls the parent; this screen releases nothing of its own.
        super.onDestroy();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down, the keyboard is hidden from the focused view's window when
        // isShouldHideInput accepts the focused view and touch. The event is then passed on as
        // usual.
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
        // Reached only when the window's own dispatch did not consume the event, so the activity's
        // onTouchEvent gets a last chance to handle it.
        return onTouchEvent(ev);
    }


}
