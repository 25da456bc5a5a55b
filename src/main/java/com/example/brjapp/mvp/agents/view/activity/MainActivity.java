/*
 * Hosts the app's five-tab main screen. initView builds a FragmentMainSwitchTool over the tab
 * layouts and fragments, and registers with EventBus so other screens can switch tabs or force a
 * re-login. Half a second later it asks the server for the latest release number. When that number
 * exceeds the installed version code, a popup offers the update; accepting it downloads the APK in
 * the DownloadAPK task under a horizontal progress dialog, then hands the file to the package
 * installer. The popup, the dimmed window alpha and the home_updata_hide layer are shown together
 * and cleared together when the popup closes.
 */
package com.example.brjapp.mvp.agents.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.brjapp.R;
import com.example.brjapp.constant.CommonConstants;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.example.brjapp.mvp.agents.myview.FragmentMainSwitchTool;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.view.fragment.AlarmFragment;
import com.example.brjapp.mvp.agents.view.fragment.MainFragment;
import com.example.brjapp.mvp.agents.view.fragment.MineFragment;
import com.example.brjapp.mvp.agents.view.fragment.ProjectFragment;
import com.example.brjapp.mvp.agents.view.fragment.devices.DeviceFragment;
import com.example.brjapp.mvp.factory.presenter.service.SettingService;
import com.example.brjapp.mvp.factory.view.activity.LoginActivity;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.base.PPayApp;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.NetworkUtils;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.Utils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xutils.view.annotation.ViewInject;

/**
 * desc 主界面
 */

public class MainActivity extends BaseActivity {


    /**
     * Layer made visible together with the update popup and hidden again by each of the popup's
     * three buttons; it starts GONE in initView.
     */
    @ViewInject(R.id.home_updata_hide)
    private FrameLayout home_updata_hide;


    @ViewInject(R.id.lil_home_main)
    private LinearLayout lilHomeMain;
    @ViewInject(R.id.lil_prej)
    private LinearLayout lil_prej;
    @ViewInject(R.id.lil_device)
    private LinearLayout lil_device;
    @ViewInject(R.id.lil_alarm)
    private LinearLayout lil_alarm;
    @ViewInject(R.id.lil_my)
    private LinearLayout lil_my;

    @ViewInject(R.id.iv_main)
    private ImageView iv_main;
    @ViewInject(R.id.iv_prej)
    private ImageView iv_prej;
    @ViewInject(R.id.iv_device)
    private ImageView iv_device;
    @ViewInject(R.id.iv_alarm)
    private ImageView iv_alarm;
    @ViewInject(R.id.iv_my)
    private ImageView iv_my;


    @ViewInject(R.id.tv_main)
    private TextView tv_main;
    @ViewInject(R.id.tv_prej)
    private TextView tv_prej;
    @ViewInject(R.id.tv_device)
    private TextView tv_device;
    @ViewInject(R.id.tv_alarm)
    private TextView tv_alarm;
    @ViewInject(R.id.tv_my)
    private TextView tv_my;

    @ViewInject(R.id.main_content)
    private FrameLayout main_content;
    private FragmentMainSwitchTool tool;//菜单管理工具

    /**
     * Time in ms of the last back press that showed the exit toast; with the starting value 0 the
     * first press always lands in the toast branch.
     */
    private long firstTime = 0;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Giving the layer a listener makes it clickable, so while visible it consumes taps on its
        // area; onClick matches its id but takes no action.
        home_updata_hide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.home_updata_hide:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, which checks isRegistered first.
        EventBus.getDefault().register(MainActivity.this);
        Utils.setStatusTextColor(true,this);
        home_updata_hide.setVisibility(View.GONE);

        tool = new FragmentMainSwitchTool(getSupportFragmentManager(), R.id.main_content);

        tool.setClickableViews(lilHomeMain, lil_prej, lil_device, lil_alarm, lil_my);

        // The icon/text pairs, like the clickable layouts above and the fragment classes below,
        // are given in the same tab order: main, prej, device, alarm, my.
        tool.addSelectedViews(iv_main, tv_main)
                .addSelectedViews(iv_prej, tv_prej)
                .addSelectedViews(iv_device, tv_device)
                .addSelectedViews(iv_alarm, tv_alarm)
                .addSelectedViews(iv_my, tv_my);
        tool.setFragments(
                MainFragment.class,
                ProjectFragment.class,
                DeviceFragment.class,
                AlarmFragment.class,
                MineFragment.class);
        // Selects the first tab at startup; the event handler reuses changeTag to jump to the prej
        // or alarm tab.
        tool.changeTag(lilHomeMain);

        // Runs the version check 500 ms later on the main thread's looper, after the tab setup
        // above has finished.
        new Handler().postDelayed(() -> {
            getVerUpdated();//获取App版本信息
        }, 500);

    }

    /**
     * MainThread mode delivers the event on the UI thread, where the tab switch, toast and
     * startActivity calls below run; a message matching none of the three strings is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(final MessageEvent event) {
        LogUtils.e(TAG, "=============" + event.getMessage());
        if ("REQUEST_PREJ_ACTIVITY".equals(event.getMessage())) {//项目界面
            tool.changeTag(lil_prej);
        } else if ("REQUEST_PREJ_POLICE_MANAGE".equals(event.getMessage())) {//告警管理
            tool.changeTag(lil_alarm);
        }else if("REQUEST_LOGIN_CODE_ACTIVITY".equals(event.getMessage())){//登录信息过期，重新登录
            ToastUtils.showCenterToast(MainActivity.this,"登录信息过期，请重新登录");
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes the existing task, this activity included, so back
            // from the login screen does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * 点击返回键监听
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. Example: a press at 10000 with firstTime 0 shows the
        // toast and stores 10000; a press at 11500 gives 1500 and exits, while one at 12500 gives
        // 2500 and shows the toast again.
        if (secondTime - firstTime > 2000) {
            showCenterToast(getString(R.string.exit_app));
            firstTime = secondTime;
        } else {//完全退出
            this.finish();
            baseApp.exitApp();
            System.exit(0);
            super.onBackPressed();
        }
    }

    /**
     * 释放EventBus
     **/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Asks SettingService for the latest release number; the reply data and PPayApp.versionsCode
     * are both parsed as integers. Example: data 12 with versionsCode "10" gives 10 < 12, so the
     * popup and layer are shown; an equal or lower release does nothing. A non-1 code or null data
     * shows a failure toast, while onFail is only logged.
     */
    private void getVerUpdated() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(SettingService.class).getLastAppRelease(),
                new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (response.getCode() == 1 && response.getData() != null) {
                                int lastRelays = Integer.parseInt(response.getData().toString());//值
                                int currRelease = Integer.parseInt(PPayApp.versionsCode);
                                if (currRelease < lastRelays){
                                    // tv_main only serves as the anchor view for showAtLocation,
                                    // which centres the popup in the window.
                                    showPopup(tv_main, response.getData());
                                    home_updata_hide.setVisibility(View.VISIBLE);
                                }
                        } else {
                            ToastUtils.showCenterToast(MainActivity.this, "请求失败，请重试！！");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        Log.i(TAG, msg);
                    }
                });

    }

    /**
     * Latest update popup, kept as a field so the button listeners and onPause can dismiss it;
     * null until showPopup first runs.
     */
    PopupWindow popWindow;

    private void showPopup(final View parent, Object data) {
        View menuView = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_updated_version_pop, null);
        // Width fills the window and height wraps the layout; the last argument makes the popup
        // focusable, and setFocusable(false) below changes that before it is shown.
        popWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_msg = menuView.findViewById(R.id.tv_sersion);
        tv_msg.setText("发现新版本");
        TextView tv_des = menuView.findViewById(R.id.tv_des);
        tv_des.setText("检测到新版本，功能有更新\n发布号：" + data.toString());
        tv_des.setMovementMethod(ScrollingMovementMethod.getInstance());

        ImageView closeChose = menuView.findViewById(R.id.iv_colse);
        closeChose.setOnClickListener(v -> {
            home_updata_hide.setVisibility(View.GONE);
            popWindow.dismiss();
        });

        View btv_update = menuView.findViewById(R.id.btv_update);
        // On Wi-Fi the download starts at once; otherwise a confirm dialog asks first. Either way
        // the popup closes immediately and the download goes on under its own progress dialog.
        btv_update.setOnClickListener(v -> {
            if(NetworkUtils.isWifi(this)){
                showDownloadProgressDialog(MainActivity.this);
            }else{
                alertShowNetUpData();
            }
            home_updata_hide.setVisibility(View.GONE);
            popWindow.dismiss();
        });

        View btv_close = menuView.findViewById(R.id.btv_close);
        btv_close.setOnClickListener(v -> {
            home_updata_hide.setVisibility(View.GONE);
            popWindow.dismiss();
        });

        // 设置动画效果
        popWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // 设置是否允许在外点击使其消失
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(false);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Dims the whole activity window to half opacity while the popup is up; the dismiss
        // listener below sets alpha back to 1, so every close path, onPause included, undoes the
        // dimming.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;//此参数值为0.0-1.0之间
        getWindow().setAttributes(lp);

        popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here fires the dismiss listener, which restores the window alpha.
        if (null != popWindow){
            popWindow.dismiss();
        }
    }


    private void alertShowNetUpData() {
        // The negative button gets a null listener, so cancel only closes the dialog; the positive
        // button starts the same download as the Wi-Fi path.
        myDialog.setGone().setTitle("提示").setMsg("是否要在2G/3G/4G网络状态下进行下载？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDownloadProgressDialog(MainActivity.this);
            }
        }).show();
    }

    /**
     * Determinate 0–100 horizontal bar that the user cannot cancel, so it stays until
     * getAppDownload or DownloadAPK dismisses it on failure or completion.
     */
    private void showDownloadProgressDialog(Context context) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("正在下载...");
        dialog.setIndeterminate(false);//是否使用进度条不精确的模式
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();

        getAppDownload(dialog);
    }

    /**
     * Fetches the APK URL from SettingService and passes it to a new DownloadAPK that shares the
     * dialog; a non-1 code, null data or onFail dismisses the dialog here, since no task is
     * started.
     */
    private void getAppDownload(ProgressDialog progressDialog) {
        RetrofitPresenter.request(RetrofitPresenter.getProject(SettingService.class).appDownload(),
                new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (response.getCode() == 1 && response.getData() != null) {
                                String strUrl = response.getData().toString();
                                new DownloadAPK(progressDialog).execute(strUrl);
                        } else {
                            ToastUtils.showCenterToast(MainActivity.this, "请求失败，请重试！！");
                            Log.i(TAG, String.valueOf(response.getData()));
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        Log.i(TAG,msg);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Downloads the APK off the main thread, reports percent progress to the shared dialog and, on
     * success, opens the installer. doInBackground returns null on success or the exception text
     * on an IOException, and onPostExecute branches on that.
     */
    private class DownloadAPK extends AsyncTask<String, Integer, String> {

        ProgressDialog progressDialog;
        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs after the
         * background step.
         */
        File file;

        public DownloadAPK(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        protected String doInBackground(String... aurl) {
            HttpURLConnection connection = null;
            FileOutputStream output = null;
            BufferedInputStream in = null;
            try {
                URL url = new URL(aurl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Limits only the connect phase to 5000 ms.
                connection.setConnectTimeout(5000);
                // -1 when the server sends no length, in which case the loop below publishes no
                // progress.
                int fileLength = connection.getContentLength();//文件大小
                LogUtils.e(TAG, "-------fileLength-------" + fileLength);
                /* 通过Http协议请求实例化一个输入流 */
                in = new BufferedInputStream(connection.getInputStream());// 获取服务器返回流
                String fileName = "";
                // From Android 10 the file goes under the app-specific external Pictures directory
                // in a brj folder; earlier releases use the CommonConstants.REPORT_FILE_PATH
                // folder. Both end in brjapp.apk.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                    fileName = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "brj/brjapp.apk";
                }else{
                    fileName = CommonConstants.REPORT_FILE_PATH + "/brjapp.apk";
                }
                LogUtils.e(TAG, "-------fileName-------" + fileName);
                file = new File(fileName);
                // An existing file is kept here and then truncated by the FileOutputStream below,
                // so each download replaces the previous one.
                if (!file.exists()) {
                    if (!file.getParentFile().exists())
                        file.getParentFile().mkdirs();//如果文件夹不存在，则创建文件夹
                    file.createNewFile();//文件不存在，则创建文件
                }
                output = new FileOutputStream(file);
                byte dataSize[] = new byte[4096];
                long total = 0;
                int bytesRead;
                while ((bytesRead = in.read(dataSize)) != -1) {
                    total += bytesRead;
                    if (fileLength > 0) {
                        // total is a long, so total * 100 stays out of int overflow for large
                        // files. Example: 2,048 of 8,192 bytes gives 204,800 / 8,192 = 25.
                        int progress = (int) (total * 100 / fileLength);
                        publishProgress(progress);//调用onProgressUpdate()
                    }
                    output.write(dataSize, 0, bytesRead);//writing to file
                    output.flush();
                }
                output.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return String.valueOf(e);
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Values arrive as 0–100 percentages, matching the dialog's max of 100.
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // null marks a completed download; any other value is the IOException text from
            // doInBackground.
            if (s == null) {
                openFile(file);
            } else {
                ToastUtils.showCenterToast(MainActivity.this, "下载失败，请重试！！");
            }
            progressDialog.dismiss();
        }

        /**
         * Exceptions from chmod, FileProvider or startActivity are only logged, and in that case
         * finish is not reached and the activity stays open.
         */
        private void openFile(File file) {
            try {
                String filePath = file.getPath();
                String command = "chmod 644 " + filePath;
                Runtime runtime = Runtime.getRuntime();
                // Sets mode 644 on the file through a shell command; Runtime.exec starts it
                // without waiting for it to finish.
                runtime.exec(command);

                if (file != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(MainActivity.this, "com.example.brjapp.fileprovider", file);
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 给目标应用一个临时授权
                        it.putExtra("return-data", false);
                        it.setDataAndType(uri, "application/vnd.android.package-archive");
                        MainActivity.this.startActivity(it);
                        // Closes this activity after launching the installer.
                        finish();
                    } else {
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MainActivity.this.startActivity(it);
                        finish();
                    }
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "" + e.getMessage());
            }
        }
    }
}
