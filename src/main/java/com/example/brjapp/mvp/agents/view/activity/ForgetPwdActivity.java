/*
 * Resets a forgotten password by SMS code. The code button requires a phone number, starts a
 * 60-second countdown on itself and requests a code for that number. Submit requires all four
 * fields to be non-empty and the two passwords to match, then posts the code, the MD5 of the new
 * password and the phone as JSON. The screen closes only when the response has code 1 and non-null
 * data.
 */
package com.example.brjapp.mvp.agents.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.LoginService;
import com.example.brjapp.mvp.factory.view.utils.CountDownTimerUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.utils.Log;
import com.lorbebex.biscuit.widget.base.BiscuitButton;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.Md5Util;
import com.dratetra.mall.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class ForgetPwdActivity extends BaseActivity {
    //电话号
    @ViewInject(R.id.et_user_phone)
    private EditText et_user_phone;
    //验证码
    @ViewInject(R.id.et_code)
    private TextView et_code;
    //密码
    @ViewInject(R.id.et_pwd)
    private EditText et_pwd;
    //重复密码
    @ViewInject(R.id.et_rpwd)
    private EditText et_rpwd;
    //获取验证码
    @ViewInject(R.id.tv_btn_code)
    private TextView tv_btn_code;
    //验证按钮
    @ViewInject(R.id.btn_submit)
    private BiscuitButton btn_submit;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }


    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_btn_code:
                // Only an empty string is rejected; a number made of spaces is sent as typed.
                if (et_user_phone.getText().toString().equals("")){
                    ToastUtils.showCenterToast(ForgetPwdActivity.this,"请输入手机号");
                    return;
                }
                //60秒获取验证码
                new CountDownTimerUtils(tv_btn_code, 60000, 1000).start();
                //获取数据
                getCode();
                break;
            case R.id.btn_submit:
                //判断账户的情况 ToastUtils
                if (et_user_phone.getText().toString().equals("")){
                    ToastUtils.showCenterToast(ForgetPwdActivity.this,"请输入手机号");
                    return;
                }
                // Checked in field order, so only the first empty field is reported per tap.
                if (et_code.getText().toString().equals("")){
                    ToastUtils.showCenterToast(ForgetPwdActivity.this,"请输入验证码");
                    return;
                }
                if (et_pwd.getText().toString().equals("")){
                    ToastUtils.showCenterToast(ForgetPwdActivity.this,"请输入密码");
                    return;
                }
                if (et_rpwd.getText().toString().equals("")){
                    ToastUtils.showCenterToast(ForgetPwdActivity.this,"请确认输入密码");
                    return;
                }
                //当两次密码相同
                if (et_pwd.getText().toString().equals(et_rpwd.getText().toString())){
                    //提交数据
                    dataSubmit();
                }else {
                    ToastUtils.showCenterToast(ForgetPwdActivity.this,"两次密码输入不相同");
                }
                break;
        }
    }

    //获取验证码
    private void getCode() {
        // Uses RetrofitPresenter.getCode to build the service, while the reset request uses
        // getProject. A successful response is only logged; only a transport failure is shown to
        // the user.
        RetrofitPresenter.request(RetrofitPresenter.getCode(LoginService.class)
                        .getCode(et_user_phone.getText().toString()),
                new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> result) {
                        if (result.getCode() == 1 && result.getData()!=null) {
                            Log.i(TAG,result.getData().toString());
                        }else{
                            Log.i(TAG,String.valueOf(result.getData()));
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        showCenterToast(error);
                    }
                }
        );
    }

    //数据提交
    private void dataSubmit() {
        Map<String, Object> params = new HashMap<>();
        //验证码
        params.put("code", et_code.getText().toString());
        //密码
        params.put("newPwd", Md5Util.md5(et_pwd.getText().toString()));
        //电话号
        params.put("phone", et_user_phone.getText().toString());

        String s = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json"), s);
        RetrofitPresenter.request(RetrofitPresenter.getProject(LoginService.class).resetPwdByCode(requestBody),
                new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> result) {
                        // Code 1 with null data is treated as a failure and shows the server's
                        // exception message, the same as any other code.
                        if (result.getCode()==1) {
                            if (result.getData()!=null){
                                showCenterToast("修改成功");
                                finish();
                            }else{
                                showCenterToast(result.getExceptionMsg());

                            }
                        }else {
                            showCenterToast(result.getExceptionMsg());
                        }

                    }
                    @Override
                    public void onFail(String error) {
                        LogUtils.e(TAG,"========="+error.toString());
                        showCenterToast(error);
                    }

                });

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both buttons route through onClick, which switches on the view id; without these
        // registrations neither action runs.
        tv_btn_code.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
