/*
 * Notification settings screen with four switches. Three of them show and change preferences
 * stored on the server: getDataSet loads them into the switches, and each toggle calls
 * SettingSubmit, which posts only the changed field and re-fetches on success. The fourth mirrors
 * the system notification permission, which is re-read in initView and onResume. The reverting
 * flag lets a failed request put its switch back without the listener sending the opposite value.
 */
package com.example.brjapp.mvp.agents.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.setting.settingConfigEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.SettingService;
import com.google.gson.Gson;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.LoadProgressDialog;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class NoticeActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.switch_news)
    private SwitchCompat switch_news;
    @ViewInject(R.id.switch_msg)
    private SwitchCompat switch_msg;
    @ViewInject(R.id.switch_public)
    private SwitchCompat switch_public;
    @ViewInject(R.id.switch_voice)
    private SwitchCompat switch_voice;

    /**
     * Last known system permission state, which the news switch listener compares against to tell
     * a user toggle from its own reset.
     */
    private boolean isOpened;
    /**
     * True only while onFail resets a switch, and SettingSubmit returns at once while it is set.
     */
    private boolean reverting;

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, this);
        // Created before getDataSet, which shows it right away.
        loadProgressDialog = new LoadProgressDialog(this,"");
        getDataSet();

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        isOpened = notificationManagerCompat.areNotificationsEnabled();
        switch_news.setChecked(isOpened);
        // The app cannot change the system permission itself, so any toggle opens the app's system
        // settings page. The switch is then reset to isOpened. The permission is re-read right
        // after startActivity and again in onResume when the user returns from settings.
        switch_news.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The reset through setChecked below fires this listener again with isChecked equal to
            // isOpened, and this return stops the settings page from opening a second time.
            if (isChecked == isOpened) {
                return;
            }
            OpenAppSetting(this);
            // Example: with the permission on, turning the switch off opens settings and sets the
            // switch back on, since isOpened is not re-read on that path.
            if (isChecked) {
                isOpened = notificationManagerCompat.areNotificationsEnabled();
            }
            switch_news.setChecked(isOpened);
        });
        // Each server-backed switch sends 1 when checked and 0 when not, tagged with its id so
        // SettingSubmit picks the matching field.
        switch_public.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SettingSubmit(1, "switch_public");
            } else {
                SettingSubmit(0, "switch_public");
            }
        });
        switch_msg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SettingSubmit(1, "switch_msg");
            } else {
                SettingSubmit(0, "switch_msg");
            }
        });
        switch_voice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SettingSubmit(1, "switch_voice");
            } else {
                SettingSubmit(0, "switch_voice");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a change the user made on the settings page opened by OpenAppSetting.
        isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        switch_news.setChecked(isOpened);
    }
    LoadProgressDialog loadProgressDialog;


    private void getDataSet() {
        // The dialog is dismissed in both callbacks.
        loadProgressDialog.show();
        // 通知设置从网络获取
        RetrofitPresenter.request(RetrofitPresenter.getProject(SettingService.class).getPersonalReceiverConfig(), new RetrofitPresenter.IResponseListener<BaseResponse<settingConfigEty>>() {
            @Override
            public void onSuccess(BaseResponse<settingConfigEty> response) {
                loadProgressDialog.dismiss();
                if (response.getCode() == 1 && response.getData()!=null) {

                    // Only a state of exactly 1 checks a switch, and any other number leaves it
                    // unchecked.
                    switch_voice.setChecked(response.getData().getVoiceState() == 1);

                    switch_public.setChecked(response.getData().getOaState() == 1);

                    switch_msg.setChecked(response.getData().getShortMessageState() == 1);
                }
            }

            @Override
            public void onFail(String msg) {
                loadProgressDialog.dismiss();
                LogUtils.e(TAG, "=========" + msg);
            }
        });
    }

    /**
     * Sends only the field matching id, so an unknown id sends "{}". On code 1 with non-null data
     * the config is re-fetched. Otherwise the server's exception message is shown. On a network
     * failure the switch is set back.
     */
    private void SettingSubmit(int type, String id) {
        if (reverting) {
            return;
        }
        // 业务参数：设置参数
        Map<String, Object> params = new HashMap<>();
        switch (id) {
            case "switch_public":
                params.put("oaState", type);
                break;
            case "switch_msg":
                params.put("shortMessageState", type);
                break;
            case "switch_voice":
                params.put("voiceState", type);
                break;
        }
        LogUtils.e(TAG, "--------------" + params);

        String strEntity = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strEntity);
        RetrofitPresenter.request(RetrofitPresenter.getProject(SettingService.class).messageNotice(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.getCode() == 1 && response.getData() != null) {
                    // Re-fetching brings all three switches in line with what the server now
                    // stores.
                    getDataSet();
                } else {
                    showCenterToast(response.getExceptionMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtils.e(TAG, "=========" + msg);
                // Example: turning switch_msg on sends type 1, and on failure the switch is set to
                // unchecked because type != 1 is false.
                SwitchCompat changed = switchFor(id);
                if (changed != null) {
                    reverting = true;
                    // setChecked calls the listener synchronously, so reverting is still true when
                    // the resulting SettingSubmit call checks it, and nothing is sent.
                    changed.setChecked(type != 1);
                    reverting = false;
                }
            }
        });
    }

    /**
     * Maps the id strings used by the listeners back to their switches; an unknown id gives null,
     * and onFail then skips the reset.
     */
    private SwitchCompat switchFor(String id) {
        switch (id) {
            case "switch_public":
                return switch_public;
            case "switch_msg":
                return switch_msg;
            case "switch_voice":
                return switch_voice;
            default:
                return null;
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Opens the system's app details screen for this package, using a package-scheme Uri built
     * from the package name. FLAG_ACTIVITY_NEW_TASK lets any Context start it, not only an
     * Activity.
     */
    public static void OpenAppSetting(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        localIntent.setData(uri);
        context.startActivity(localIntent);
    }
}
