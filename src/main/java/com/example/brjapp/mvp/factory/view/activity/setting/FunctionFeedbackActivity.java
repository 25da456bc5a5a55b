/*
 * Runs a feedback screen with three jobs: it lists common questions from the server, it lets the
 * user attach one photo, and it submits the advice. Tapping a question row opens
 * QuestionAnswersActivity for that item. The photo comes from the camera or the album through a
 * bottom popup, is compressed into a new file, is previewed, and is uploaded after a short delay.
 * The upload callbacks write imgdata and submitData reads it, so what gets sent depends on whether
 * the upload reply has come back yet. A touch outside the focused EditText hides the soft
 * keyboard.
 */
package com.example.brjapp.mvp.factory.view.activity.setting;

import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.view.utils.PhotoUtils;
import com.example.brjapp.mvp.factory.model.feedback.questionListEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.FileService;
import com.example.brjapp.mvp.factory.presenter.service.FunctionFeedbackService;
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
    @ViewInject(R.id.iv_select_image)
    private ImageView iv_select_image;
    @ViewInject(R.id.et_advise)
    private EditText et_advise;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.rv_feedback_list)
    private RecyclerView rv_feedback_list;
    @ViewInject(R.id.btn_login)
    private BiscuitButton btn_login;
    /**
     * Holds the popup most recently built by showPopupWindow. addBackground sets its dismiss
     * listener and PopupWindowClickListener dismisses it, so it must be assigned before either of
     * them runs.
     */
    PopupWindow mPopupWindow;
    /**
     * Holds the server's reply from the last successful upload, and is emptied when an upload
     * fails. Each upload replaces it rather than appending, and only the first entry is sent
     * with the feedback.
     */
    List<String> imgdata = new ArrayList<>();
    /**
     * Created only when the question list loads with at least one entry, and null until then.
     */
    QuestionBAdapter questionBAdapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_function_feedback;
    }
    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, FunctionFeedbackActivity.this);
        DataAdapter();
    }
    /**
     * Requests the common-problem list once from initView. The layout manager and the adapter are
     * attached together, and only inside the success branch.
     */
    private void DataAdapter() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(FunctionFeedbackService.class).getCommonProblemList(), new RetrofitPresenter.IResponseListener<BaseResponse<List<questionListEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<questionListEty>> data) {
                if (data.getCode() == 1) {
                    // A null or empty list, or a reply code other than 1, leaves the RecyclerView
                    // with no layout manager and no adapter, so the list area shows nothing.
                    if (data.getData() != null && data.getData().size() > 0) {
                        // 创建线性布局管理器
                        rv_feedback_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        List<questionListEty> data1 = data.getData();
                        // Each row is bound by QuestionBAdapter.convert, and rows scale in as they
                        // appear.
                        questionBAdapter = new QuestionBAdapter(R.layout.item_question, data.getData());
                        questionBAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                        rv_feedback_list.setAdapter(questionBAdapter);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtils.e(TAG, "=========" + msg);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        iv_select_image.setOnClickListener(this);
        btn_login.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 仅处理成功返回的结果
        if (resultCode == RESULT_OK) {
            // 创建File对象，用于保存压缩后的照片
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + ".jpg");
            switch (requestCode) {
                // 拍摄照片的结果回调
                case 2001:
                    // Android 7.0以上需要通过FileProvider封装过的路径，提供给外部调用
                    Bitmap bitmap;
                    // The camera image is read through a URI taken from PhotoUtils, not from the
                    // result Intent. API 24 and above use PhotoUtils.getUri, and older versions
                    // use a file URI for PhotoUtils.tempFile.
                    if (Build.VERSION.SDK_INT >= 24) {
                        // 7.0及以上
                        // 转化为bitmap
                        bitmap = PhotoUtils.getBitmapFromUri(FunctionFeedbackActivity.this, PhotoUtils.getUri(FunctionFeedbackActivity.this));
                    } else {
                        bitmap = PhotoUtils.getBitmapFromUri(FunctionFeedbackActivity.this, Uri.fromFile(PhotoUtils.tempFile));
                    }
                    // 对照片进行压缩
                    PhotoUtils.qualityCompress(bitmap, file);//自定义方法
                    // UploadImg only schedules the upload, so the preview loads straight away. The
                    // album case makes the same two calls in the other order, with the same
                    // effect.
                    UploadImg(file);
                    Glide.with(mContext).load(Uri.fromFile(file)).into(iv_select_image);
                    break;
                //打开相册后返回
                case 3001:
                    // Only the album case reads the returned Intent; its data URI is the picked
                    // image.
                    Uri albumUri = data.getData();
                    //转化为bitmap
                    Bitmap albumBitmap = PhotoUtils.getBitmapFromUri(FunctionFeedbackActivity.this, albumUri);
                    //对照片进行压缩
                    PhotoUtils.qualityCompress(albumBitmap, file);
                    Glide.with(mContext).load(Uri.fromFile(file)).into(iv_select_image);
                    UploadImg(file);
                    break;
                default:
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
                // Only an exactly empty string is rejected. Advice made only of spaces passes, and
                // the phone field is never checked.
                if (et_advise.getText().toString().equals("")) {
                    ToastUtils.showCenterToast(this, "请填写反馈建议");
                    return;
                }
                submitData();
                break;
        }
    }

    /**
     * Posts the feedback as a JSON object. For example, advice "slow" with an empty phone and no
     * upload gives {"content":"slow","phone":"","resouce":""}, though HashMap may order the keys
     * differently.
     */
    private void submitData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("content", et_advise.getText().toString());
        paramsMap.put("phone", et_phone.getText().toString());
        // When no upload has succeeded, or the latest one failed, an empty string is sent as the
        // image reference.
        paramsMap.put("resouce", imgdata.size() > 0 ? imgdata.get(0) : "");
        String json = new Gson().toJson(paramsMap);
        RequestBody body2 = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitPresenter.request(RetrofitPresenter.getProject(FunctionFeedbackService.class).saveSuggest(body2), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                if (data.getCode() == 1) {
                    if (data.getData() != null) {
                        // The screen closes only when the reply data prints as "true". A code of 1
                        // with any other data leaves the screen open and shows no message.
                        if (data.getData().toString().equals("true")) {
                            ToastUtils.showCenterToast(FunctionFeedbackActivity.this, "意见已反馈");
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showCenterToast(FunctionFeedbackActivity.this, "提交失败，请稍后重试");
            }
        });
    }

    //弹出popupwindow
    private void showPopupWindow(View v) {
        //设置contentView
        View contentView = LayoutInflater.from(FunctionFeedbackActivity.this).inflate(R.layout.capture_avatar_dialog, null);
        LinearLayout ll_popup = contentView.findViewById(R.id.popup_window);
        Button btn_select_from = ll_popup.findViewById(R.id.btn_select_from);
        Button btn_select_camera = ll_popup.findViewById(R.id.btn_select_camera);
        Button btn_select_cancel = ll_popup.findViewById(R.id.btn_select_cancel);
        btn_select_from.setOnClickListener(new PopupWindowClickListener());
        btn_select_camera.setOnClickListener(new PopupWindowClickListener());
        btn_select_cancel.setOnClickListener(new PopupWindowClickListener());
        mPopupWindow = new PopupWindow(contentView,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        addBackground();
        mPopupWindow.setAnimationStyle(R.style.SelectAnim);
        //设置背景色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //显示PopupWindow
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // popuwindow背景加深
    private void addBackground() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        //设置PopupWindow消失监听
        mPopupWindow.setOnDismissListener(() -> {
            params.alpha = 1f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params);
        });

    }

    //图片上传
    private void UploadImg(File file) {
        ProgressDialogUtil.showProgressDialog(FunctionFeedbackActivity.this, "上传中。。。");
        Handler handler = new Handler();//创建handler
        // The Handler is created on the thread running onActivityResult, the main thread, so the
        // runnable and the request setup also run there.
        Runnable run = () -> {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            //file转成requestBody类型
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            LogUtils.e(TAG, "-----file1.getName()--------" + file.getName());
            //把file当作一个文件类型的请求体进行添加
            builder.addFormDataPart("file", "file", body);
            RetrofitPresenter.request(RetrofitPresenter.getFileUpload(FileService.class).uploadMultipleFile(builder.build(), "brj-test"), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> data) {
                    ProgressDialogUtil.dismissProgressDialog();
                    if (data.getCode() == 1) {
                        if (data.getData() != null) {
                            Gson gson = new Gson();
                            // The reply data arrives as a generic Object, so it is written back to
                            // JSON and parsed as List<String>. For example, data holding a
                            // one-string array yields a one-element list, and submitData sends
                            // that first entry. A code other than 1, or null data, leaves imgdata
                            // as it was.
                            String json = gson.toJson(data.getData());
                            imgdata = gson.fromJson(json, new TypeToken<List<String>>() {
                            }.getType());
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    ProgressDialogUtil.dismissProgressDialog();
                    // Replaced with an empty list, so a later submit sends an empty image
                    // reference.
                    imgdata = new ArrayList<>();
                    ToastUtils.showCenterToast(FunctionFeedbackActivity.this, "图片上传失败");
                }
            });
        };
        handler.postDelayed(run, 800);
    }

    /**
     * The album button requests code 3001 and the camera button code 2001, and onActivityResult
     * matches on these codes. Every click, cancel included, then dismisses the popup, which also
     * restores the window alpha.
     */
    class PopupWindowClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_select_from: //从相册中选择
                    PhotoUtils.requirePermission(FunctionFeedbackActivity.this, "2", 3001);
                    break;
                case R.id.btn_select_camera: //拍照
                    PhotoUtils.requirePermission(FunctionFeedbackActivity.this, "1", 2001);
                    break;
                case R.id.btn_select_cancel:
                    break;
            }
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }

    }

    /**
     * Binds each questionListEty to one row, showing its problem text.
     */
    class QuestionBAdapter extends BaseQuickAdapter<questionListEty, BaseViewHolder> {
        public QuestionBAdapter(int layoutResId, List<questionListEty> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, questionListEty item) {
            LinearLayout ll_question_item=holder.getView(R.id.ll_question_item);
            holder.setText(R.id.tv_question,item.getProblem());
            // The listener is set again on every bind, so a recycled row always opens the item it
            // currently shows. The item is passed through IntentUtil and
            // QuestionAnswersActivity.initData reads it back.
            ll_question_item.setOnClickListener(v->{
                IntentUtil.get().goActivity(FunctionFeedbackActivity.this, QuestionAnswersActivity.class,item);
            });
        }
    }


    //屏幕触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //点击editText外部时隐藏软键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when an EditText has focus and the touch lies strictly outside its
        // window bounds. For example, a field at left 40, top 300, 600×120 spans x 40–640 and y
        // 300–420. A tap at (700, 350) is outside, so the keyboard hides; a tap at (100, 350) is
        // inside, so it stays. Touches exactly on an edge count as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token, from a view not attached to a window, skips the call. HIDE_NOT_ALWAYS
        // leaves a keyboard open if it was forced open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
