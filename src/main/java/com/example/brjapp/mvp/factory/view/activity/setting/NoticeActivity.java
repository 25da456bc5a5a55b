/*
 * Runs a notification-settings screen backed by the server and by the system notification
 * permission. Four switches (voice, public, message, alarm sound) load from the personal receiver
 * config and post each change as a one-key JSON update. A successful update reloads the config,
 * and a network failure flips the changed switch back. The reverting flag stops that flip from
 * posting again. switch_news only mirrors whether app notifications are enabled; toggling it opens
 * the app's system settings page.
 */
package com.example.brjapp.mvp.factory.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.setting.settingConfigEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.SettingService;
import com.example.brjapp.mvp.factory.view.fragment.MainFragment;
import com.google.gson.Gson;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.base.PPayApp;
import com.dratetra.mall.common.utils.LoadProgressDialog;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class NoticeActivity extends BaseActivity {

    @ViewInject(R.id.switch_alarmsound)
    private SwitchCompat switch_alarmsound;

    @ViewInject(R.id.switch_news)
    private SwitchCompat switch_news;

    @ViewInject(R.id.switch_public)
    private SwitchCompat switch_public;
    @ViewInject(R.id.switch_msg)
    private SwitchCompat switch_msg;
    @ViewInject(R.id.switch_voice)
    private SwitchCompat switch_voice;
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    /**
     * Last known system notification permission; switch_news is always reset to this value.
     */
    private boolean isOpened;
    /**
     * True only while onFail flips a switch back, so that SettingSubmit ignores the listener call
     * this causes.
     */
    private boolean reverting;
    LoadProgressDialog loadProgressDialog;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice;
    }
    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, NoticeActivity.this);
        loadProgressDialog = new LoadProgressDialog(this, "");
        getDataSet();


        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        isOpened = manager.areNotificationsEnabled();
        // isOpened is set before the listener exists, so this first setChecked sends nothing.
        switch_news.setChecked(isOpened);

        // A toggle away from the last known permission state opens the app's system settings
        // page. The switch is then reset to the last known permission state, and that state is
        // re-read when the user turns the switch on and again in onResume when the user returns.
        switch_news.setOnCheckedChangeListener((compoundButton, isOpenNotice) -> {
            if (isOpenNotice == isOpened) {
                return;
            }
            OpenAppSetting(NoticeActivity.this);
            if (isOpenNotice) {
                // Turning the switch off never re-reads the permission, so the switch returns to
                // the stored value. The setChecked call below re-enters this listener, and the
                // equality check at the top ends that second call.
                isOpened = manager.areNotificationsEnabled();
            }
            switch_news.setChecked(isOpened);
        });

        switch_public.setOnCheckedChangeListener((compoundButton, isOpenNotice) -> {
            if (isOpenNotice) {
                SettingSubmit(1, "switch_public");
            } else {
                SettingSubmit(0, "switch_public");
            }
        });
        switch_msg.setOnCheckedChangeListener((compoundButton, isOpenNotice) -> {
            if (isOpenNotice) {
                SettingSubmit(1, "switch_msg");
            } else {
                SettingSubmit(0, "switch_msg");
            }
        });
        switch_voice.setOnCheckedChangeListener((compoundButton, isOpenNotice) -> {
            if (isOpenNotice) {
                SettingSubmit(1, "switch_voice");
            } else {
                SettingSubmit(0, "switch_voice");
            }
        });

        //闹钟功能
        switch_alarmsound.setOnCheckedChangeListener((compoundButton, isOpenNotice) -> {
            if (isOpenNotice) {
                SettingSubmit(1, "soundSwitch");
            } else {
                SettingSubmit(0, "soundSwitch");
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updating isOpened before setChecked makes the re-entered listener return at once, so
        // coming back from the settings page never opens them again.
        isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        switch_news.setChecked(isOpened);
    }

    /**
     * Loads the four server-side switches behind a progress dialog. setChecked fires the listeners
     * set in initView whenever a value changes, so a switch that differs from its current state
     * also posts itself back through SettingSubmit. The chain stops at the next reload, when no
     * value changes.
     */
    private void getDataSet() {
        loadProgressDialog.show();
        RetrofitPresenter.request(RetrofitPresenter.getProject(SettingService.class).getPersonalReceiverConfig(), new RetrofitPresenter.IResponseListener<BaseResponse<settingConfigEty>>() {
            @Override
            public void onSuccess(BaseResponse<settingConfigEty> data) {
                loadProgressDialog.dismiss();
                if (data.getCode() == 1) {
                    if (data.getData() != null) {
                        switch_voice.setChecked(data.getData().getVoiceState() == 1);
                        switch_public.setChecked(data.getData().getOaState() == 1);
                        switch_msg.setChecked(data.getData().getShortMessageState() == 1);
                        switch_alarmsound.setChecked(data.getData().getSoundSwitch() == 1);
                        if (switch_alarmsound.isChecked()) {
                            try {
                                // PPayApp.ISDEBUG picks the player: the static mediaPlayer in this
                                // package's MainFragment, or mediaPlayer1 in the agents
                                // MainFragment.
                                if (PPayApp.ISDEBUG) {
                                    // With the alarm switch on, start is called only on a player
                                    // that already reports playing; with it off, a playing player
                                    // is paused. An IllegalStateException from the player is
                                    // rethrown unchecked.
                                    if (MainFragment.mediaPlayer.isPlaying()) {
                                        MainFragment.mediaPlayer.start();
                                    }
                                } else {
                                    if (com.example.brjapp.mvp.agents.view.fragment.MainFragment.mediaPlayer1.isPlaying()) {
                                        com.example.brjapp.mvp.agents.view.fragment.MainFragment.mediaPlayer1.start();
                                    }
                                }

                            } catch (IllegalStateException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            try {
                                if (PPayApp.ISDEBUG) {
                                    if (MainFragment.mediaPlayer.isPlaying()) {
                                        MainFragment.mediaPlayer.pause();
                                    }
                                } else {
                                    if (com.example.brjapp.mvp.agents.view.fragment.MainFragment.mediaPlayer1.isPlaying()) {
                                        com.example.brjapp.mvp.agents.view.fragment.MainFragment.mediaPlayer1.pause();
                                    }
                                }

                            } catch (IllegalStateException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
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
     * Maps the switch key to one server field and posts it, for example SettingSubmit(1,
     * "switch_msg") sends {"shortMessageState":1}. An unknown key sends {}. switchFor must use the
     * same keys so that a failure can find the switch to revert.
     */
    private void SettingSubmit(int state, String keyname) {
        if (reverting) {
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        switch (keyname) {
            case "switch_public":
                paramsMap.put("oaState", state);
                break;
            case "switch_voice":
                paramsMap.put("voiceState", state);
                break;
            case "switch_msg":
                paramsMap.put("shortMessageState", state);
                break;
            case "soundSwitch":
                paramsMap.put("soundSwitch", state);
                break;
        }
        LogUtils.e(TAG, "--------------" + paramsMap);
        String json = new Gson().toJson(paramsMap);
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitPresenter.request(RetrofitPresenter.getProject(SettingService.class).messageNotice(body2), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // A reply with code 1 and data reloads every switch from the server. Any other
                // reply only shows its exception message and leaves the switch as the user set it.
                if (data.getCode() == 1 && data.getData() != null) {
                    getDataSet();
                } else {
                    showCenterToast(data.getExceptionMsg());
                }
            }
            @Override
            public void onFail(String msg) {
                LogUtils.e(TAG, "=========" + msg);
                SwitchCompat changed = switchFor(keyname);
                if (changed != null) {
                    // For example, turning switch_msg on (state 1) and failing sets it back to
                    // off. The listener then calls SettingSubmit(0, "switch_msg"), which returns
                    // at once because reverting is true, and the flag is cleared right after.
                    reverting = true;
                    changed.setChecked(state != 1);
                    reverting = false;
                }
            }
        });
    }

    private SwitchCompat switchFor(String keyname) {
        switch (keyname) {
            case "switch_public":
                return switch_public;
            case "switch_voice":
                return switch_voice;
            case "switch_msg":
                return switch_msg;
            case "soundSwitch":
                return switch_alarmsound;
            default:
                return null;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    /**
     * Opens the system app-details page for this package. FLAG_ACTIVITY_NEW_TASK lets callers pass
     * a non-Activity context.
     */
    public static void OpenAppSetting(Context context){
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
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

}
