/*
 * Screen for confirming account cancellation. Tapping the agreement image flips a flag that
 * enables or greys out the confirm button. Every click goes through onClick, which dispatches on
 * view id. Confirming runs logout, which works on local preferences only: it wipes the saved login
 * keys of three preference files and restarts the app at LoginActivity.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.brjapp.R;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.Utils;

import org.xutils.view.annotation.ViewInject;

/**
 * @类功能描述 注销账号
 */
public class AccountCancellationActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.img_user_agree)
    private ImageView img_user_agree;


    @ViewInject(R.id.tv_setting_no)
    private TextView tv_setting_no;
    @ViewInject(R.id.tv_setting_yes)
    private TextView tv_setting_yes;
    /**
     * Starts false, so the first tap on img_user_agree selects agreement and the next one clears
     * it.
     */
    private boolean isAgree = false;


    private SharedPreferences sp = null;

    @Override
    protected void initView() {
        super.initView();
        //设置状态栏字体颜色
        Utils.setStatusTextColor(true, this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every control routes to this activity's onClick, so a new clickable view needs both a
        // listener here and a case there.
        iv_back.setOnClickListener(this);
        img_user_agree.setOnClickListener(this);
        tv_setting_no.setOnClickListener(this);
        tv_setting_yes.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.img_user_agree:
                // Toggle first, then render from the new value: false shows the unselected image
                // and disables confirm, true re-enables it.
                isAgree = !(isAgree);
                if (!isAgree) {
                    img_user_agree.setImageResource(R.mipmap.ic_unselect);
                    tv_setting_yes.setEnabled(false);
                    tv_setting_yes.setTextColor(getResources().getColor(R.color.tv_gray_909399));

                    LogUtils.e(TAG, "=!isAgree=  不同意=" + isAgree);
                } else {
                    img_user_agree.setImageResource(R.mipmap.ic_select);
                    tv_setting_yes.setTextColor(getResources().getColor(R.color.tv_gray_303133));
                    tv_setting_yes.setEnabled(true);
                    LogUtils.e(TAG, "=isAgree= 同意=" + isAgree);
                }


                break;
            case R.id.tv_setting_no:
                finish();
                break;
            //提交注销
            case R.id.tv_setting_yes:
                logout();
                break;
            default:
                break;
        }
    }

    private void logout() {
        //删除账号信息
        //清除厂商账号
        SharedPreferences mSharedPreference = getSharedPreferences("APP_LOGIN_FACTORY_INFO", MODE_PRIVATE);
        sp = mSharedPreference;
        SharedPreferences.Editor editor = sp.edit();
        // Passing null to putString removes the key, so later reads get the caller's default
        // value.
        editor.putString("account", null);
        editor.putString("password", null);
        editor.putString("platform", null);
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // login screen started below already sees the cleared keys.
        editor.apply();

        //清除代理商账号
        SharedPreferences mSharedPreference2 = getSharedPreferences("APP_LOGIN_AGENT_INFO", MODE_PRIVATE);
        sp = mSharedPreference2;
        SharedPreferences.Editor editor2 = sp.edit();
        editor2.putString("account", null);
        editor2.putString("password", null);
        editor2.putString("platform", null);
        editor2.apply();

        //清除用户中心账号
        SharedPreferences mSharedPreference3 = getSharedPreferences("APP_LOGIN_INFO", MODE_PRIVATE);
        sp = mSharedPreference3;
        SharedPreferences.Editor editor3 = sp.edit();
        editor3.putString("account", null);
        editor3.putString("password", null);
        editor3.putString("platform", null);
        editor3.apply();

        Intent intent = new Intent(AccountCancellationActivity.this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the existing task before LoginActivity starts,
        // so Back cannot return to this screen.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_cancellation;
    }


}
