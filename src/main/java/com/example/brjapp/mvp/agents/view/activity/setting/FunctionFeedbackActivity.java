/*
 * Feedback screen that lists common questions fetched from the server, lets the user attach one
 * image from the camera or gallery, and submits the written suggestion with a phone number.
 * Picking an image runs showPopupWindow, then a permission request through PhotoUtils, then
 * onActivityResult. That step compresses the picture into a new JPEG file, shows it and passes it
 * to UploadImg. UploadImg stores the server's returned paths in imgdata, which submitData reads
 * later, so a submit sent before an upload finishes carries no image. Tapping a question opens
 * QuestionAnswersActivity, and touching outside a focused text field hides the keyboard.
 */
package com.example.brjapp.mvp.agents.view.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.feedback.questionListEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.FileService;
import com.example.brjapp.mvp.agents.presenter.service.FunctionFeedbackService;
import com.example.brjapp.mvp.agents.view.utils.PhotoUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbebex.biscuit.widget.base.BiscuitButton;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class FunctionFeedbackActivity extends BaseActivity {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.rv_feedback_list)
    private RecyclerView rv_feedback_list;
    @ViewInject(R.id.iv_select_image)
    private ImageView iv_select_image;
    @ViewInject(R.id.et_advise)
    private EditText et_advise;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.btn_login)
    private BiscuitButton btn_login;

    /**
     * Recreated on each showPopupWindow call, and PopupWindowClickListener dismisses whichever
     * instance this holds last.
     */
    PopupWindow mPopupWindow;

    /**
     * Paths returned by the latest successful upload; the list is replaced whole, never appended
     * to.
     */
    List<String> imgdata = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, this);
        // The question list is requested once, when the view is set up.
        DataAdapter();
    }

    /**
     * Stays null until the question list loads with at least one entry.
     */
    QuestionBAdapter questionBAdapter;

    private void DataAdapter() {
        // 常见问题列表从网络获取
        RetrofitPresenter.request(RetrofitPresenter.getProject(FunctionFeedbackService.class).getCommonProblemList(), new RetrofitPresenter.IResponseListener<BaseResponse<List<questionListEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<questionListEty>> response) {
                // A code other than 1, null data or an empty list leaves the RecyclerView without
                // an adapter, so nothing is shown and no error appears.
                if (response.getCode() == 1 && response.getData() != null) {
                    if (response.getData().size() > 0) {
                        // 设置适配器和显示数据
                        rv_feedback_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        List<questionListEty> data1 = response.getData();
                        questionBAdapter = new QuestionBAdapter(R.layout.item_question, response.getData());
                        questionBAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                        rv_feedback_list.setAdapter(questionBAdapter);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // Failures are only logged, so the list simply stays empty.
                LogUtils.e(TAG, "=========" + msg);
            }
        });
    }

    // 适配器
    class QuestionBAdapter extends BaseQuickAdapter<questionListEty, BaseViewHolder> {

        public QuestionBAdapter(int layoutResId, List<questionListEty> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, questionListEty item) {
            // Each row shows the question text, and tapping it passes the whole item to
            // QuestionAnswersActivity, which reads it back in initData and fetches the answer by
            // its id.
            baseViewHolder.setText(R.id.tv_question, item.getProblem());
            baseViewHolder.getView(R.id.ll_question_item).setOnClickListener(v -> {
                IntentUtil.get().goActivity(FunctionFeedbackActivity.this, QuestionAnswersActivity.class, item);
            });
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The activity itself is the listener, and onClick below dispatches on the view id.
        iv_back.setOnClickListener(this);
        iv_select_image.setOnClickListener(this);
        btn_login.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_function_feedback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // Cancelled results are ignored, so the previous image and imgdata stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            // A fresh timestamp-named file in the app's external DCIM folder is used for every
            // result, so each pick gets its own compressed copy.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + ".jpg");
            switch (requestCode) {
                // 2001 is the request code started from the popup's camera button.
                case 2001:
                    // On API 24 and later the captured image is read through PhotoUtils.getUri,
                    // and on older versions straight from PhotoUtils.tempFile.
                    if (Build.VERSION.SDK_INT >= 24) {
                        bitmap = PhotoUtils.getBitmapFromUri(this, PhotoUtils.getUri(this));
                    } else {
                        bitmap = PhotoUtils.getBitmapFromUri(this, Uri.fromFile(PhotoUtils.tempFile));
                    }
                    PhotoUtils.qualityCompress(bitmap, file);
                    UploadImg(file);

                    Glide.with(mContext).load(Uri.fromFile(file)).into(iv_select_image);
                    break;
                // 3001 is the request code from the popup's pick button, and the chosen image's
                // Uri comes in the result Intent.
                case 3001:
                    Uri data_selected = data.getData();
                    bitmap = PhotoUtils.getBitmapFromUri(this, data_selected);
                    PhotoUtils.qualityCompress(bitmap, file);
                    Glide.with(mContext).load(Uri.fromFile(file)).into(iv_select_image);
                    UploadImg(file);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_image:
                showPopupWindow(view);
                break;
            case R.id.btn_login:
                // Only an exactly empty suggestion is rejected, so whitespace passes; the phone
                // field is sent as typed, even when empty.
                if (et_advise.getText().toString().equals("")) {
                    ToastUtils.showCenterToast(this, "请填写反馈建议");
                } else {
                    submitData();
                }
                break;
        }
    }

    /**
     * Builds a JSON body from the two text fields and the uploaded image path and posts it through
     * saveSuggest.
     */
    private void submitData() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", et_advise.getText().toString());
        params.put("phone", et_phone.getText().toString());
        // Only the first path from the last successful upload is sent. It is an empty string when
        // no upload has succeeded yet or the latest upload failed.
        params.put("resouce", imgdata.size() > 0 ? imgdata.get(0) : "");
        String strEntity = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strEntity);

        RetrofitPresenter.request(RetrofitPresenter.getProject(FunctionFeedbackService.class).saveSuggest(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.getCode() == 1 && response.getData() != null) {

                    // The screen closes only when code is 1 and the data's string form is exactly
                    // "true". Other answers give no feedback.
                    if (response.getData().toString().equals("true")) {
                        ToastUtils.showCenterToast(FunctionFeedbackActivity.this, "意见已反馈");
                        finish();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A network failure only shows a toast, while the typed text and imgdata stay, so
                // the user can submit again.
                ToastUtils.showCenterToast(FunctionFeedbackActivity.this, "提交失败");
            }
        });
    }

    // 弹出框
    private void showPopupWindow(View view) {
        // A new content view and popup are inflated on every tap of the image button.
        View contentView = LayoutInflater.from(this).inflate(R.layout.capture_avatar_dialog, null, false);
        LinearLayout linearLayout = contentView.findViewById(R.id.popup_window);
        Button btn_select_from = linearLayout.findViewById(R.id.btn_select_from);
        Button btn_select_camera = linearLayout.findViewById(R.id.btn_select_camera);
        Button btn_cancel = linearLayout.findViewById(R.id.btn_select_cancel);

        btn_select_from.setOnClickListener(new PopupWindowClickListener());
        btn_select_camera.setOnClickListener(new PopupWindowClickListener());
        btn_cancel.setOnClickListener(new PopupWindowClickListener());

        // The popup must exist before addBackground runs, since that method sets its dismiss
        // listener; the last argument makes the popup focusable.
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setOutsideTouchable(true);

        // 添加背景色
        addBackground();

        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.SelectAnim);

        // 设置透明背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The popup is shown along the bottom edge, centered horizontally, with no offset.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shared by the three popup buttons: each tap starts its request, if any, and then always
     * dismisses the popup, which also restores the window brightness.
     */
    class PopupWindowClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_select_from:
                    // These request codes must match the cases in onActivityResult, which is 3001
                    // for the gallery and 2001 for the camera.
                    PhotoUtils.requirePermission(FunctionFeedbackActivity.this, "2", 3001);
                    break;
                case R.id.btn_select_camera:
                    PhotoUtils.requirePermission(FunctionFeedbackActivity.this, "1", 2001);
                    break;
                // Cancel only falls through to the dismiss below.
                case R.id.btn_select_cancel:
                    break;
                default:
                    break;
            }
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }
    }

    // 添加背景色
    private void addBackground() {
        // Dims the whole activity window to half opacity while the popup is up.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // The same LayoutParams object is reused, so dismissing puts alpha back to 1.0 on the
        // window.
        mPopupWindow.setOnDismissListener(() -> {
            lp.alpha = 1.0f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        });
    }

    /**
     * Shows the progress dialog at once, then builds and sends the upload 800 ms later on the main
     * thread. The image goes as one multipart form part named "file", with "brj-test" as the
     * second argument. On success the returned list replaces imgdata, so a newer pick overrides an
     * earlier one. On failure imgdata is emptied and the user is told.
     */
    private void UploadImg(File file) {
        // The dialog appears before the delay, so it stays visible during the 800 ms wait and the
        // request.
        ProgressDialogUtil.showProgressDialog(FunctionFeedbackActivity.this, "上传中。。。");
        // Handler() binds to the calling thread's Looper; this runs from onActivityResult on the
        // main thread, so the delayed block does too.
        new Handler().postDelayed(() -> {
            MultipartBody.Builder builder = new MultipartBody.Builder();    //创建builder
            builder.setType(MultipartBody.FORM);
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            LogUtils.e(TAG, "-----file1.getName()--------" + file.getName());

            // The part's file name is always "file", whatever the local file is called.
            builder.addFormDataPart("file", "file", requestBody1);
            RetrofitPresenter.request(RetrofitPresenter.getFileUpload(FileService.class).uploadMultipleFile(builder.build(), "brj-test"), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    ProgressDialogUtil.dismissProgressDialog();
                    // A code other than 1 or null data leaves imgdata as it was, so an earlier
                    // upload's path would still be sent.
                    if (response.getCode() == 1 && response.getData() != null) {
                        Gson gson = new Gson();
                        // The data arrives as a generic Object, so it is written back to JSON and
                        // parsed again to get a typed List<String>.
                        String jsonStr = gson.toJson(response.getData());
                        imgdata = gson.fromJson(jsonStr, new TypeToken<List<String>>() {
                        }.getType());
                    }
                }

                @Override
                public void onFail(String msg) {
                    ProgressDialogUtil.dismissProgressDialog();
                    imgdata = new ArrayList<>();
                    ToastUtils.showCenterToast(FunctionFeedbackActivity.this, "上传失败");
                }
            });
        }, 800);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and the event is always passed on, so the tap
        // still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its bounds, with
     * the edges counting as outside. Example: a field at left 100, top 200, 300 wide and 50 high
     * gives right 500 and bottom 250. A touch at x 100 or y 250 hides the keyboard, while one at x
     * 101, y 201 keeps it.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means there is nothing to hide, so the input method service is not touched.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
