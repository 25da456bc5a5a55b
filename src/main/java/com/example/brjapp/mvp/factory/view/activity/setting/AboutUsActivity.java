/*
 * Shows the app's version details and runs the in-app update. A tap on check-version fetches the
 * latest release number and compares it with PPayApp.versionsCode; if the server's is higher, an
 * update is offered. Confirming it (directly on Wi-Fi, after a second prompt otherwise) opens a
 * progress dialog that cannot be cancelled, requests the APK URL, and hands both to DownloadAPK.
 * That task streams the file to local storage while updating the dialog, then launches the system
 * installer and finishes the activity. Other taps go back, open the version-functions screen, or
 * open the agreement or privacy page in WebviewActivity.
 */
package com.example.brjapp.mvp.factory.view.activity.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.brjapp.R;
import com.example.brjapp.constant.CommonConstants;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.SettingService;
import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.base.PPayApp;
import com.dratetra.mall.common.utils.AppNameUtil;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.NetworkUtils;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xutils.view.annotation.ViewInject;

public class AboutUsActivity extends BaseActivity {
    /**
     * Views are bound by the xUtils ViewInject annotation from the layout returned by
     * getLayoutResId, so each id here must exist in that layout.
     */
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.iv_us_avatar)
    private ImageView iv_us_avatar;
    @ViewInject(R.id.tv_us_version)
    private TextView tv_us_version;
    @ViewInject(R.id.tv_check_version)
    private TextView tv_check_version;
    @ViewInject(R.id.tv_login_agreement)
    private TextView tv_login_agreement;
    @ViewInject(R.id.tv_login_privacy)
    private TextView tv_login_privacy;
    @ViewInject(R.id.tv_functions)
    private TextView tv_functions;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, this);
        // The text view shows the version name, while the long-press dialog below shows the
        // separate release number PPayApp.versionsCode, which is what the update check compares
        // against.
        tv_us_version.setText(AppNameUtil.getVersionName(this));
        iv_us_avatar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AboutUsActivity.this);
                builder.setTitle("发布号");
                builder.setMessage("当前发布号："+PPayApp.versionsCode);
                builder.setPositiveButton("确定", null);
                builder.show();
                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every view registered here goes to onClick below, which dispatches on the view id.
        iv_back.setOnClickListener(this);
        tv_check_version.setOnClickListener(this);
        tv_login_privacy.setOnClickListener(this);
        tv_login_agreement.setOnClickListener(this);
        tv_functions.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check_version:
                getVerUpdated();
                break;
            case R.id.tv_functions:
                IntentUtil.get().goActivity(this, VersionFunctionActivity.class);
                break;
            case R.id.tv_login_agreement:
                /**
                 * 跳转协议
                 */
                deviceTreeEty.ChildrenDTO childrenDTO = new deviceTreeEty.ChildrenDTO();
                // WebviewActivity receives a ChildrenDTO whose only set field is the typeUrl key;
                // the privacy case below differs only in that key.
                childrenDTO.setTypeUrl("agreement");
                IntentUtil.get().goActivity(this, WebviewActivity.class, childrenDTO);
                break;
            case R.id.tv_login_privacy:
                /**
                 * 跳转协议
                 */
                deviceTreeEty.ChildrenDTO childrenDTO2 = new deviceTreeEty.ChildrenDTO();
                childrenDTO2.setTypeUrl("privacy");
                IntentUtil.get().goActivity(this, WebviewActivity.class, childrenDTO2);
                break;
        }
    }

    /**
     * 获取最新版本
     */
    private void getVerUpdated() {
        // Asks the server for the latest release number. Only code 1 with non-null data counts as
        // an answer; anything else shows a retry toast, and transport failures are only logged.
        RetrofitPresenter.request (RetrofitPresenter.getProject (SettingService.class).getLastAppRelease (),
                new RetrofitPresenter.IResponseListener<BaseResponse<Object>> () {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (response.getCode() == 1 && response.getData() != null) {
                            // Both values are compared as integers: a local release "12" against a
                            // server value "13" opens the update dialog, while "13" against "13"
                            // shows the up-to-date toast.
                            int ver = Integer.parseInt(response.getData().toString());
                            if (Integer.parseInt(PPayApp.versionsCode)<ver) {
                                showdialogs();
                            }else {
                                ToastUtils.showCenterToast(mContext,"当前已是最新版本");
                            }
                        } else {
                            ToastUtils.showCenterToast(AboutUsActivity.this, "请求失败，请重试！！");
                            Log.i(TAG, String.valueOf(response.getData()));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        Log.i(TAG, msg);
                    }
                });
    }

    private void showdialogs() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("发现新版本，点击确认更新");
        builder.setPositiveButton("确定", (dialog, which) -> {
            //判断网络状态
            boolean wifi = NetworkUtils.isWifi(this);
            if (wifi) {
                showDownloadProgressDialog(this);
            } else {
                alertShowNetUpData();
            }
        });
        builder.setNeutralButton("取消",null);
        builder.show();
    }

    /**
     * dialog 弹出框 开关
     */
    private void alertShowNetUpData() {
        // Cancelling starts nothing; only the positive button reaches the same download path as
        // the Wi-Fi branch.
        myDialog.setGone()
                .setTitle("提示")
                .setMsg("是否要在2G/3G/4G网络状态下进行下载？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        showDownloadProgressDialog(AboutUsActivity.this);
                    }
                })
                .show ();
    }

    /**
     * 显示进度条
     *
     * @param context
     */
    private void showDownloadProgressDialog(Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("正在下载...");
        progressDialog.setIndeterminate(false);
        // Max 100 matches the percentage published by DownloadAPK. Because the dialog cannot be
        // cancelled, it stays up until the request fails or onPostExecute dismisses it.
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        /**
         * 下载APP
         */
        getAppDownload(progressDialog);
    }

    private void getAppDownload(ProgressDialog p) {
        // The server returns the APK URL as its data. On either failure branch the progress dialog
        // opened by the caller must be dismissed here, because no download task is started to
        // dismiss it later.
        RetrofitPresenter.request (RetrofitPresenter.getProject (SettingService.class).appDownload (),
                new RetrofitPresenter.IResponseListener<BaseResponse<Object>> () {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (response.getCode() == 1 && response.getData() != null) {
                            String url = response.getData().toString();
                            new DownloadAPK(p).execute(url); // 开始下载
                        } else {
                            p.dismiss();
                            ToastUtils.showCenterToast(AboutUsActivity.this, "请求失败，请重试！！");
                            Log.i(TAG, String.valueOf(response.getData()));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        p.dismiss();
                        Log.i(TAG, msg);
                    }
                });
    }

    /**
     * Downloads the APK off the UI thread. doInBackground returns null on success and "error"
     * after an IOException, and onPostExecute uses that to choose between installing and a failure
     * toast. The file field is written in the background and read back in onPostExecute.
     */
    private class DownloadAPK extends AsyncTask<String, Integer, String> {
        ProgressDialog progressDialog;
        File file;

        public DownloadAPK(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            BufferedInputStream bi = null;
            FileOutputStream fo = null;
            try {
                URL url = new URL(params[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setConnectTimeout(5 * 1000);
                // getContentLength returns -1 when the server sends no length, which is why
                // progress is only published for positive lengths below.
                int fileLength = urlConnection.getContentLength();//文件大小
                LogUtils.e(TAG, "-------fileLength-------" + fileLength);
                bi = new BufferedInputStream(urlConnection.getInputStream());//读取下载内容
                //设置下载文件路径
                String fileName;
                // From Android 10 the APK goes into a brj subfolder of the app-specific external
                // Pictures directory; older versions use the directory in CommonConstants.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    //版本号>=Android 10
                    fileName = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "brj/brjapp.apk";
                }else{
                    //版本号 <Android 10
                    fileName = CommonConstants.REPORT_FILE_PATH  + "/brjapp.apk";
                }
                LogUtils.e(TAG, "-------fileName-------" + fileName);
                file = new File(fileName);
                if (!file.exists()){
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }
                // A file left by an earlier download is truncated by FileOutputStream rather than
                // appended to.
                fo = new FileOutputStream(file);
                byte[] buffer = new byte[1024 * 4];
                long total = 0;
                int count = 0;
                while ((count = bi.read(buffer)) != -1) {
                    total += count;
                    //总进度
                    if (fileLength > 0) {
                        // The percentage is computed in long arithmetic: with fileLength 8192 and
                        // total 2048 this gives 204800 / 8192 = 25.
                        publishProgress((int) ((total * 100) / fileLength));
                    }
                    fo.write(buffer, 0, count);
                    fo.flush();
                }
                fo.flush();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fo != null) {
                    try {
                        fo.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bi != null) {
                    try {
                        bi.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Reached only when an IOException was caught, since the success path returns null
            // inside the try.
            return "error";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread, so the dialog can be updated directly.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            //下载完成后 进行安装 打开
            if (s == null) {
                openFile(file);
            } else {
                ToastUtils.showCenterToast(AboutUsActivity.this, "下载失败，请重试！！");
            }
            // Dismissed in both outcomes. On success openFile has already launched the installer
            // and finished the activity, unless it caught an exception.
            progressDialog.dismiss();
        }

        /**
         * 说明：
         * 1、进行APK安装
         * 2、chmod 设置文件权限 为了跳到安装页面
         */
        private void openFile(File file) {
            try {
                // Makes the file readable by other processes before it is handed to the package
                // installer; any exception here or below is caught and only logged.
                String command = "chmod 644 " + file.getPath();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec(command);
                if (file != null) {
                    // From Android 7, a file URI passed to another app throws
                    // FileUriExposedException. So a FileProvider content URI is used with a read
                    // grant, and its authority must match a provider declared in the manifest.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        Uri apkUri = FileProvider.getUriForFile(AboutUsActivity.this, "com.example.brjapp.fileprovider", file);
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        install.putExtra("return-data", false);//不需要返回值
                        install.setDataAndType(apkUri,"application/vnd.android.package-archive");
                        AboutUsActivity.this.startActivity(install);
                        AboutUsActivity.this.finish();
                    }else {
                        // Before Android 7 the installer is given the plain file URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.fromFile(file);
                        intent.setDataAndType(uri,
                                "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 必须加
                        AboutUsActivity.this.startActivity(intent);
                        AboutUsActivity.this.finish();
                    }
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "" + e.getMessage());
            }
        }
    }
}
