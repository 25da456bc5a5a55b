/*
 * Builds the home screen, which shows a banner carousel, the latest consult entries, pending alarm
 * and patrol lists with counters, and an unread-message dot, and which loops a warning sound while
 * alarms are pending. Each onResume and each pull-to-refresh fires the same five independent
 * requests, and each response redraws only its own section. Alarm loading is chained: getDataSet
 * stores soundSwitch first and only then calls adapter(), which reads soundSwitch, warnsStart and
 * warnssize to decide whether the warning bar and the static mediaPlayer1 should run. Taps are
 * dispatched by view id in onClick to activities, to WebviewActivity pages keyed by a typeUrl
 * string, or to EventBus messages. The scan icon runs a permission request, then CaptureActivity,
 * then onActivityResult and finally ScanCodeBank, which uploads the scanned serial number.
 */
package com.example.brjapp.mvp.agents.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.agents.model.conslt.RecordsDTO;
import com.example.brjapp.mvp.agents.model.conslt.alarm.AskAlrrmEty;
import com.example.brjapp.mvp.agents.model.conslt.conslt;
import com.example.brjapp.mvp.factory.model.conslt.coonsltEty;
import com.example.brjapp.mvp.agents.model.main.GetMessageEty;
import com.example.brjapp.mvp.factory.model.main.HomeBannerEty;
import com.example.brjapp.mvp.factory.model.patrol.PatrolRecordListEty;
import com.example.brjapp.mvp.factory.model.patrol.getFactoryProjectDevicePoliceEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.ConsultService;
import com.example.brjapp.mvp.agents.presenter.service.HomeFragmentService;
import com.example.brjapp.mvp.agents.presenter.service.PatrolService;
import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.example.brjapp.mvp.agents.view.activity.consult.SearchConsultActivity;
import com.example.brjapp.mvp.agents.view.activity.msg.MessageCenterActivity;
import com.example.brjapp.mvp.agents.view.activity.patrol.PatrolActivity;
import com.example.brjapp.mvp.agents.view.adapter.ConsltAdapter;
import com.example.brjapp.mvp.factory.view.utils.PermissionInterceptor;
import com.example.brjapp.mvp.factory.model.setting.settingConfigEty;
import com.example.brjapp.mvp.factory.presenter.service.SettingService;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureActivity;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;
import com.dratetra.mall.common.base.BaseFragment;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.CustomTextSwitcher;
import com.dratetra.mall.common.utils.ImgUtils;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class MainFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
    * 主页面
    */
    @ViewInject(R.id.iv_sacn_code)
    private ImageView iv_sacn_code;
    /**
     * Request code passed to startActivityForResult for the scanner and matched in
     * onActivityResult; a RESULT_OK result carrying any other code only shows an "unsupported"
     * toast.
     */
    private int REQUEST_CODE_SCAN = 1004;
    @ViewInject(R.id.fl_msg_btn)
    private FrameLayout fl_msg_btn;
    @ViewInject(R.id.banner_top)
    private Banner banner_top;
    @ViewInject(R.id.ll_patrol)
    private LinearLayout ll_patrol;
    @ViewInject(R.id.ll_police_manage)
    private LinearLayout ll_police_manage;
    @ViewInject(R.id.ll_item_manage)
    private LinearLayout ll_item_manage;
    @ViewInject(R.id.ll_user_namage)
    private LinearLayout ll_user_namage;
    @ViewInject(R.id.tv_main_home_name)
    private TextView tv_main_home_name;
    @ViewInject(R.id.tv_more)
    private TextView tv_more;
    @ViewInject(R.id.list_main)
    private RecyclerView list_main;
    @ViewInject(R.id.list_patrol)
    private RecyclerView list_patrol;
    @ViewInject(R.id.rv_consult)
    private RecyclerView rv_consult;
    @ViewInject(R.id.tvDownUpTextSwitcher)
    private CustomTextSwitcher tvDownUpTextSwitcher;
    /**
     * Rebuilt from scratch on every non-empty alarm response in adapter(), so it only ever holds
     * the latest page of at most 5 rows.
     */
    private WalkBAdapter walkBAdapter;
    /**
     * Rebuilt on every non-empty patrol response in patrolAdapter(), in the same way and with the
     * same 5-row page size.
     */
    private PatrolBAdapter patrolBAdapter;
    @ViewInject(R.id.tv_user_manage)
    private TextView tv_user_manage;
    @ViewInject(R.id.iv_close_warns)
    private ImageView iv_close_warns;
    @ViewInject(R.id.tv_patrol_total)
    private TextView tv_patrol_total;
    @ViewInject(R.id.tv_police_total)
    private TextView tv_police_total;
    @ViewInject(R.id.tv_patrol_count)
    private TextView tv_patrol_count;
    @ViewInject(R.id.tv_police_count)
    private TextView tv_police_count;
    @ViewInject(R.id.tv_msg_count)
    private TextView tv_msg_count;
    @ViewInject(R.id.bll_police_btn)
    private BiscuitLinearLayout bll_police_btn;
    @ViewInject(R.id.bll_patrol_btn)
    private BiscuitLinearLayout bll_patrol_btn;
    @ViewInject(R.id.tv_alarm_wait)
    private TextView tv_alarm_wait;
    /**
     * Every response callback except getDataSet's sets refreshing to false, so the spinner stops
     * at the first of those requests to answer.
     */
    @ViewInject(R.id.refresh_data)
    private SwipeRefreshLoadMoreView mRefresh;
    @ViewInject(R.id.bll_warn_msg)
    private BiscuitLinearLayout bll_warn_msg;
    /**
     * True until the close button is tapped, and nothing in this class sets it back; while it is
     * true, every non-empty alarm result shows the bar, and once it is false the bar returns only
     * when the count grows past warnssize.
     */
    boolean warnsStart = true;
    /**
     * Alarm count at the last time the bar was shown. It is compared against getTotal(), not the
     * size of the returned page of at most 5 rows.
     */
    int warnssize = 0;
    /**
     * Static, so a single player is shared by every instance of this fragment; initMediaPlayer
     * releases any existing one before replacing it, and onDestroy releases it and sets the field
     * to null.
     */
    public static MediaPlayer mediaPlayer1 ;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }
    @Override
    protected void initView() {
        // setBanner creates imgList, and both banner callbacks add to it without a null check, so
        // it must exist before getAppBannerList answers; initMediaPlayer sets up the player that
        // adapter() later starts and pauses.
        super.initView();
        setBanner();
        initMediaPlayer();
    }

    /**
     * Single-element array bound to the text switcher; adapter() overwrites data[0] with the
     * current alarm total, so the text shown is whatever value was stored before the last
     * inittextSwitchers call.
     */
    String[] data = new String[]{
            "有报警消息待处理，请及时查看请及时查看请及时查看请及时查看"
    };
    /**
     * If a player from an earlier call still exists, it is released before a new one is created,
     * so the old native player is not left behind.
     */
    private void initMediaPlayer() {
        try {
            if (mediaPlayer1 != null) {
                mediaPlayer1.release();
            }
            // MediaPlayer.create returns null when it cannot load the resource; any exception in
            // this block is only printed, and the playback code in adapter() checks mediaPlayer1
            // for null before using it.
            mediaPlayer1 = MediaPlayer.create(mContext, R.raw.warns);
            mediaPlayer1.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void inittextSwitchers() {
        // Sets the enter and exit animations, binds the data array and starts switching every 2000
        // ms; adapter() calls stopHandler before it calls this again, so each new display gets a
        // fresh start.
        tvDownUpTextSwitcher.setInAnimation(R.anim.animation_left_right_in_animation)
                .setOutAnimation(R.anim.animation_left_right_out_animation)
                .bindData(data)
                .startSwitch(2000);
    }
    @Override
    public void onResume() {
        super.onResume();
        // getDataSet must run for alarms to load at all, because it is the only caller of
        // adapter(); the other four requests are independent and may finish in any order.
        getDataSet();
        initGetDatas();
        getMessage();
        patrolAdapter();
        getAppBannerList();
    }

    /**
     * Latest non-empty consult page; an empty or failed response leaves the earlier value, and the
     * list already on screen, in place.
     */
    List<RecordsDTO> list;
    private void getAppBannerList(){
        // Asks for banners of the "home" category; a successful but empty result keeps the images
        // that are already showing.
        RetrofitPresenter.request(
                RetrofitPresenter.getProject(ConsultService.class).getAppBannerList("home"),
                new RetrofitPresenter.IResponseListener<BaseResponse<List<HomeBannerEty>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<HomeBannerEty>> result) {
                        mRefresh.setRefreshing(false);
                        if (result.getCode() == 1) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                if (imgList!=null) {
                                    // Clears the old images so the carousel shows only this
                                    // response, in server order, with each entry's resourceUrl as
                                    // one slide.
                                    imgList.clear();
                                }
                                for (HomeBannerEty homeBannerEty : result.getData()) {
                                    imgList.add(homeBannerEty.getResourceUrl());
                                }
                                // update swaps in the new image list and start restarts the
                                // carousel with it.
                                banner_top.update(imgList);
                                banner_top.start();
                            }
                        }
                    } @Override
                    public void onFail(String msg) {
                        mRefresh.setRefreshing(false);
                        LogUtils.e(TAG, "=========" + msg);
                        // On a failed request the carousel is reset to a single fixed fallback
                        // image, replacing whatever was shown before.
                        if (imgList!=null){
                            imgList.clear();
                        }
                        imgList.add("https://files.example:9000/demo-test/20230516160522-670?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=YOUR_ACCESS_KEY_ID%2F20230607%2Fdsfdsfs%2Fs3%2Faws4_request&X-Amz-Date=20230607T034140Z&X-Amz-Expires=604800&X-Amz-SignedHeaders=host&X-Amz-Signature=YOUR_SIGNATURE");
                        banner_top.update(imgList);
                        banner_top.start();
                    }
                });
    }
    private void patrolAdapter() {
        // Asks for patrol records with status 0, sent as a JSON body with current 1, size 5 and
        // the entity under "param", so at most 5 rows come back.
        AskAlrrmEty askAlrrmProjectEty = new AskAlrrmEty();
        askAlrrmProjectEty.setStatus(0);
        Map<String, Object> Params = new HashMap<>();
        Params.put("current", 1);
        Params.put("param", askAlrrmProjectEty);
        Params.put("size", 5);
        String strParams = new Gson().toJson(Params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strParams);
        RetrofitPresenter.request(
                RetrofitPresenter.getProject(PatrolService.class).getPatrolRecord(body),
                new RetrofitPresenter.IResponseListener<BaseResponse<PatrolRecordListEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<PatrolRecordListEty> result) {
                        mRefresh.setRefreshing(false);
                        if (result.getCode() == 1 && result.getData() != null) {
                            List<PatrolRecordListEty.RecordsDTO> datas = new ArrayList<>();

                            // A non-empty page gets a new layout manager and a new adapter; both
                            // counters show getTotal() and not the row count, so a total of 12
                            // with 5 rows shown displays 12.
                            if (result.getData().getRecords().size()>0){
                                list_patrol.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                datas = result.getData().getRecords();
                                patrolBAdapter = new PatrolBAdapter(R.layout.item_main_alarm, datas);
                                patrolBAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                                list_patrol.setAdapter(patrolBAdapter);
                                list_patrol.setVisibility(View.VISIBLE);
                                tv_patrol_count.setVisibility(View.VISIBLE);
                                tv_patrol_count.setText(result.getData().getTotal() + "");
                                tv_patrol_total.setVisibility(View.VISIBLE);
                                tv_patrol_total.setText(result.getData().getTotal() + "");
                            } else {
                                // Empty or unsuccessful results hide the list with GONE, which
                                // frees its space, while the counters use INVISIBLE and keep their
                                // layout space.
                                list_patrol.setVisibility(View.GONE);
                                tv_patrol_count.setVisibility(View.INVISIBLE);
                                tv_patrol_total.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            list_patrol.setVisibility(View.GONE);
                            tv_patrol_count.setVisibility(View.INVISIBLE);
                            tv_patrol_total.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed request hides the same views as an empty result, so no stale
                        // patrol rows or counts stay visible.
                        mRefresh.setRefreshing(false);
                        tv_patrol_count.setVisibility(View.INVISIBLE);
                        LogUtils.e(TAG, "=========" + msg);
                        tv_patrol_total.setVisibility(View.INVISIBLE);
                        list_patrol.setVisibility(View.GONE);
                    }
                });
    }

    private void initGetDatas() {
        // An empty query entity means no filter is set; only the first 5 consult records are
        // requested.
        coonsltEty conslts = new coonsltEty();
        Map<String, Object> Params = new HashMap<>();
        Params.put("current", 1);
        Params.put("param", conslts);
        Params.put("size", 5);
        String strParams = new Gson().toJson(Params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strParams);
        RetrofitPresenter.request(
                RetrofitPresenter.getProject(ConsultService.class).getAdConsult(body),
                new RetrofitPresenter.IResponseListener<BaseResponse<conslt>>() {
                    @Override
                    public void onSuccess(BaseResponse<conslt> result) {
                        mRefresh.setRefreshing(false);
                        if (result.getCode() == 1) {
                            // Rows are redrawn only for a successful, non-empty page; otherwise
                            // the previous consult rows remain on screen.
                            if (result.getData() != null && result.getData().getRecords().size() > 0) {
                                list = result.getData().getRecords();
                                Consltadapter();
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        mRefresh.setRefreshing(false);
                        LogUtils.e(TAG, "=========" + msg);
                    }
                });
    }
    /**
     * Recreated by Consltadapter each time a new consult page arrives.
     */
    ConsltAdapter consltAdapter;
    @Override
    protected void initListener() {
        super.initListener();
        // Every view sends its taps to this fragment's onClick, which tells them apart by id; the
        // refresh view is wired to onRefresh instead.
        fl_msg_btn.setOnClickListener(this);
        ll_item_manage.setOnClickListener(this);
        ll_patrol.setOnClickListener(this);
        ll_police_manage.setOnClickListener(this);
        ll_user_namage.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_alarm_wait.setOnClickListener(this);
        tv_user_manage.setOnClickListener(this);
        bll_police_btn.setOnClickListener(this);
        bll_patrol_btn.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
        iv_sacn_code.setOnClickListener(this);
        iv_close_warns.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the tap first, and then the id switch below runs.
        super.onClick(v);
        switch (v.getId()) {
            // Two different views open the same page; the ChildrenDTO carries only the typeUrl key
            // and is handed to WebviewActivity through IntentUtil.
            case R.id.bll_police_btn:
            case R.id.tv_user_manage:
                deviceTreeEty.ChildrenDTO waitAlarm = new deviceTreeEty.ChildrenDTO();
                waitAlarm.setTypeUrl("waitAlarm");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, waitAlarm);
                break;
            case R.id.bll_patrol_btn:
            // The patrol button and the "pending" text both open the page keyed "partolList".
            case R.id.tv_alarm_wait:
                deviceTreeEty.ChildrenDTO partolList = new deviceTreeEty.ChildrenDTO();
                partolList.setTypeUrl("partolList");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, partolList);
                break;
            case R.id.ll_patrol:
                IntentUtil.get().goActivity(mContext, PatrolActivity.class);
                break;
            case R.id.ll_item_manage:
                // These two entries start no screen here; they post a MessageEvent string on the
                // default EventBus for a subscriber elsewhere to act on.
                EventBus.getDefault().post(new MessageEvent("REQUEST_PREJ_ACTIVITY"));
                break;
            case R.id.ll_police_manage:
                EventBus.getDefault().post(new MessageEvent("REQUEST_PREJ_POLICE_MANAGE"));
                break;
            case R.id.ll_user_namage:
                deviceTreeEty.ChildrenDTO userMange = new deviceTreeEty.ChildrenDTO();
                userMange.setTypeUrl("userMange");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, userMange);
                break;
            case R.id.fl_msg_btn:
                IntentUtil.get().goActivity(mContext, MessageCenterActivity.class);
                break;
            case R.id.tv_more:
                IntentUtil.get().goActivity(mContext, SearchConsultActivity.class);
                break;
            case R.id.iv_sacn_code:
                // Asks for camera and image-reading permissions, with PermissionInterceptor placed
                // in the request; the scanner starts only when all of them are granted, and a
                // partial grant does nothing.
                XXPermissions.with(mContext)
                        .permission("android.permission.CAMERA")
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    Intent intent = new Intent(mContext, CaptureActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // A denial falls through to the callback interface's default
                                // handling.
                                OnPermissionCallback.super.onDenied(permissions, never);
                            }
                        });
                break;
            case R.id.iv_close_warns:
                // Sets warnsStart to false so later refreshes show the bar again only when the
                // alarm total rises past warnssize; pause keeps the loop position for a later
                // start.
                warnsStart = false;
                bll_warn_msg.setVisibility(View.GONE);
                try {
                    if (mediaPlayer1.isPlaying()) {
                        mediaPlayer1.pause();
                    }
                } catch (IllegalStateException ex) {
                    // A player in an invalid state is rethrown as an unchecked exception instead
                    // of being ignored.
                    throw new RuntimeException(ex);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored without any message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN) {
                // The scanner returns its text in the "SCAN_RESULT" extra, and that text is
                // uploaded as-is.
                String resultQRCode = data.getStringExtra("SCAN_RESULT");
                ScanCodeBank(resultQRCode);
            } else {
                ToastUtils.showCenterToast(mContext, "功能不支持");
            }
        }
    }
    private void ScanCodeBank(String resultQRCode) {
        // The progress dialog is dismissed in both onSuccess and onFail, so it never stays on
        // screen after the request ends.
        ProgressDialogUtil.showProgressDialog(mContext, "上传中。。。");
        // Sends a body with the key "serialNos" holding a one-element list that contains the
        // scanned text.
        List<Object> stringList = new ArrayList<>();
        stringList.add(resultQRCode);
        Map<String, Object> Params = new HashMap<>();
        Params.put("serialNos", stringList);
        String gson = new Gson().toJson(Params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson);
        RetrofitPresenter.request(
                RetrofitPresenter.getProject(HomeFragmentService.class).importDevice(body),
                new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> result) {
                        ProgressDialogUtil.dismissProgressDialog();
                        if (result.getCode() == 1 && result.getData() != null) {
                            // The data is compared through toString, so either a Boolean true or
                            // the string "true" counts as success; any other non-null value shows
                            // the retry dialog.
                            if (result.getData().toString().equals("true")) {
                                ToastUtils.showCenterToast(mContext, "设备导入成功！");
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("提示");
                                builder.setMessage("操作失败，请重试");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                builder.show();
                            }
                        } else {
                            // A non-1 code or null data shows the scanned text and the server's
                            // exception message joined by a comma, so the user can see which code
                            // failed.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("提示");
                            builder.setMessage(resultQRCode+","+result.getExceptionMsg());
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            builder.show();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A network-level failure shows only a retry toast, with no dialog.
                        ProgressDialogUtil.dismissProgressDialog();
                        LogUtils.e(TAG, "=========" + msg);
                        ToastUtils.showCenterToast(mContext, "操作失败，请重试");
                    }
                });

    }

    /**
     * Configures the carousel once per view creation; the images come later from getAppBannerList,
     * so start here runs on the empty imgList that this method creates.
     */
    private void setBanner() {
        // 图片url 创建集合
        //初始化图片轮播的资源
        imgList = new ArrayList<String>();
        // The overshoot interpolator makes the banner's entry animation pass its end point and
        // settle back.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.banner_anim);
        OvershootInterpolator interpolator = new OvershootInterpolator();
        //设置动画的插值器
        animation.setInterpolator(interpolator);
        banner_top.setAnimation(animation);
        //设置banner样式
        banner_top.setBannerStyle(1);
        //设置图片加载器
        banner_top.setImageLoader(new BannerImageLoader());
        // Rounds the banner's corners with a radius of 15 pixels, using the view's current size
        // each time the outline is computed.
        banner_top.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15);
            }
        });
        // Without clipping, the outline would only affect the shadow and the images would still
        // draw square corners.
        banner_top.setClipToOutline(true);
        //设置banner动画效果
        banner_top.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        banner_top.isAutoPlay(true);
        //设置轮播时间
        banner_top.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner_top.setIndicatorGravity(6);
        //调用banner.start()方法启动轮播图
        banner_top.start();
        //设置图片点击事件
        banner_top.setOnBannerListener(position -> {
        });
    }
    /**
     * Created in setBanner; both banner callbacks clear it and refill it before calling update.
     */
    private ArrayList<String> imgList;
    /**
     * Static nested loader that the banner calls for each slide; it crops the image to fill the
     * view and loads it with Glide.
     */
    private static class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide.with rejects an Activity that is already destroyed, so the load is skipped in
            // that case; the cast assumes the banner passes an Activity as its context.
            if (!IntentUtil.isDestroy((Activity) context)) {
                Glide.with(context).load(path).into(imageView);
            }
        }
    }

    /**
     * Fetches pending alarms with state 0, first page of 5, and from that single response drives
     * the alarm list, both counters, the warning bar text and the looping sound.
     */
    private void adapter() {
        Map<String, Object> Params2 = new HashMap<>();
        Params2.put("state", 0);
        Map<String, Object> Params = new HashMap<>();
        Params.put("current", 1);
        Params.put("param", Params2);
        Params.put("size", 5);
        String strParams = new Gson().toJson(Params);
        // request body
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), strParams);
        RetrofitPresenter.request(
                RetrofitPresenter.getProject(PatrolService.class).getFactoryProjectDevicePolice(body),
                new RetrofitPresenter.IResponseListener<BaseResponse<getFactoryProjectDevicePoliceEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<getFactoryProjectDevicePoliceEty> result) {
                        mRefresh.setRefreshing(false);
                        if (result.getCode() == 1 && result.getData() != null) {
                            List<getFactoryProjectDevicePoliceEty.RecordsDTO> datas = new ArrayList<>();
                            // Getting records that are non-null and non-empty is the only path
                            // that can show the bar or start the sound.
                            if (result.getData().getRecords()!=null && result.getData().getRecords().size() > 0 ) {
                                list_main.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                datas = result.getData().getRecords();
                                walkBAdapter = new WalkBAdapter(R.layout.item_main_alarm, datas);
                                walkBAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                                list_main.setAdapter(walkBAdapter);
                                list_main.setVisibility(View.VISIBLE);
                                tv_police_count.setVisibility(View.VISIBLE);
                                tv_police_count.setText(result.getData().getTotal() + "");
                                tv_police_total.setVisibility(View.VISIBLE);
                                tv_police_total.setText(result.getData().getTotal() + "");

                                // The message uses getTotal(), the same count the counters show,
                                // not the length of the returned page.
                                data[0] = result.getData().getTotal()+"条报警消息待处理，请及时查看";
                                // Runs on every non-empty result, before the branches below decide
                                // whether inittextSwitchers rebinds the updated data array.
                                tvDownUpTextSwitcher.stopHandler();
                                // If sound is off in the settings, a loop that is already playing
                                // is paused even when the bar stays visible.
                                if (!soundSwitch && mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
                                    mediaPlayer1.pause();
                                }
                                if (warnsStart){
                                    // Stores the shown total, for example 3, as the baseline that
                                    // is compared once the user closes the bar.
                                    warnssize  = result.getData().getTotal();
                                    inittextSwitchers();
                                    bll_warn_msg.setVisibility(View.VISIBLE);
                                    if (soundSwitch) {
                                        try {
                                            if (mediaPlayer1 != null && !mediaPlayer1.isPlaying()) {
                                                // Starts only when not already playing, so repeated
                                                // refreshes with alarms pending do not restart the
                                                // sound from the beginning.
                                                mediaPlayer1.start();
                                                // Looping keeps the sound repeating until the close
                                                // button, sound off, an empty result or a failure
                                                // pauses it.
                                                mediaPlayer1.setLooping(true);
                                            }
                                        } catch (IllegalStateException ex) {
                                            throw new RuntimeException(ex);
                                        }
                                    }
                                }else {
                                   // After the user has closed the bar, it comes back only on
                                   // growth. Example: closed at 3, a refresh returning 3 stays
                                   // hidden, returning 4 shows it and stores 4. A drop in the
                                   // count never lowers warnssize, but an empty result resets it.
                                   if (warnssize < result.getData().getTotal() ){
                                       // Raises the baseline to the new total before showing the
                                       // bar again, so a later refresh with the same total leaves
                                       // the bar hidden.
                                       warnssize  = result.getData().getTotal();
                                       inittextSwitchers();
                                       bll_warn_msg.setVisibility(View.VISIBLE);
                                       if (soundSwitch) {
                                           try {
                                               if (mediaPlayer1 != null && !mediaPlayer1.isPlaying()) {
                                                   // Same start-once rule as the open-bar branch, so a
                                                   // loop already playing simply continues.
                                                   mediaPlayer1.start();
                                                   mediaPlayer1.setLooping(true);
                                               }
                                           } catch (IllegalStateException ex) {
                                               throw new RuntimeException(ex);
                                           }
                                       }
                                   }
                                }

                            } else {
                                // No pending alarms: hide everything and reset warnssize to 0, so
                                // even after a close any later alarm counts as growth, for example
                                // 0 then 1 shows the bar.
                                list_main.setVisibility(View.GONE);
                                tv_police_count.setVisibility(View.INVISIBLE);
                                tv_police_total.setVisibility(View.INVISIBLE);
                                bll_warn_msg.setVisibility(View.GONE);
                                warnssize = 0;
                                try {
                                    if (mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
                                        mediaPlayer1.pause();
                                    }
                                } catch (IllegalStateException ex) {
                                    throw new RuntimeException(ex);
                                }
                            }
                        } else {
                            // An unsuccessful response hides the same views and pauses the sound,
                            // but unlike the empty case it leaves warnssize unchanged.
                            list_main.setVisibility(View.GONE);
                            tv_police_count.setVisibility(View.INVISIBLE);
                            tv_police_total.setVisibility(View.INVISIBLE);
                            bll_warn_msg.setVisibility(View.GONE);
                            try {
                                if (mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
                                    mediaPlayer1.pause();
                                }
                            } catch (IllegalStateException ex) {
                                throw new RuntimeException(ex);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed request hides the list and the bar and pauses the sound, but
                        // warnssize and warnsStart keep their values.
                        mRefresh.setRefreshing(false);
                        tv_police_count.setVisibility(View.INVISIBLE);
                        tv_police_total.setVisibility(View.INVISIBLE);
                        LogUtils.e(TAG, "=========" + msg);
                        list_main.setVisibility(View.GONE);
                        bll_warn_msg.setVisibility(View.GONE);
                        try {
                            if (mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
                                mediaPlayer1.pause();
                            }
                        } catch (IllegalStateException ex) {
                            throw new RuntimeException(ex);
                        }
                    }
                });
    }

    /**
     * Releases the shared static player. The field is cleared afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer1!=null){
            mediaPlayer1.stop();
            mediaPlayer1.release();
            mediaPlayer1 = null;
        }
    }

    /**
     * Builds a new adapter around the current list on each call, so the rows shown are exactly the
     * latest non-empty consult page.
     */
    private void Consltadapter() {
        rv_consult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        consltAdapter = new ConsltAdapter(R.layout.item_conslut, list);
        rv_consult.setAdapter(consltAdapter);
        consltAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
    }

    /**
     * Inner, not static, so that it can use the fragment's mContext and getActivity; it binds
     * alarm records into item_main_alarm with a fixed status text.
     */
    class WalkBAdapter extends BaseQuickAdapter<getFactoryProjectDevicePoliceEty.RecordsDTO, BaseViewHolder> {
        public WalkBAdapter(int layoutResId, List<getFactoryProjectDevicePoliceEty.RecordsDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, getFactoryProjectDevicePoliceEty.RecordsDTO item) {
            helper.setText(R.id.tv_builing, item.getProjectName()); //楼盘
            helper.setText(R.id.tv_address, item.getPoliceAddress());//地址
            helper.setText(R.id.tv_time, item.getPoliceTime());//时间
            helper.setText(R.id.tv_alarm, item.getDeviceName());//设备名称
            helper.setText(R.id.tv_status, "故障");//状态
            ImageView dataMsg = helper.getView(R.id.tv_url);
            // Loads the record's resources image through ImgUtils, passing a default mipmap image.
            ImgUtils.setImageGlideNoCrop(getActivity(), dataMsg, item.getResources(), R.mipmap.iv_device_status);
            BiscuitLinearLayout bll_btn = helper.getView(R.id.bll_btn);
            bll_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deviceTreeEty.ChildrenDTO policeItem = new deviceTreeEty.ChildrenDTO();
                    policeItem.setTypeUrl("policeItem");
                    // The whole alarm record is attached to the DTO next to the "policeItem" key,
                    // so the web page gets the row's data and not only a key.
                    policeItem.setDaTADTOS(item);
                    IntentUtil.get().goActivity(mContext, WebviewActivity.class, policeItem);
                }
            });
        }
    }

    /**
     * Uses the same row layout as WalkBAdapter, but the type label and the icon come from codes in
     * the patrol record.
     */
    class PatrolBAdapter extends BaseQuickAdapter<PatrolRecordListEty.RecordsDTO, BaseViewHolder> {
        public PatrolBAdapter(int layoutResId, List<PatrolRecordListEty.RecordsDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PatrolRecordListEty.RecordsDTO item) {
            helper.setText(R.id.tv_builing, item.getProjectName()); //楼盘
            helper.setText(R.id.tv_address, item.getAddress());//地址
            TextView type = helper.getView(R.id.tv_alarm);
            // Type codes 1 to 5 map to fixed labels; any other value clears the label, so a
            // recycled row never keeps an old one.
            switch (item.getType()) {
                case 1:
                    type.setText("设备");
                    break;
                case 2:
                    type.setText("电路");
                    break;
                case 3:
                    type.setText("人员");
                    break;
                case 4:
                    type.setText("场地");
                    break;
                case 5:
                    type.setText("其他");
                    break;
                default:
                    type.setText("");
                    break;
            }
            helper.setText(R.id.tv_time, item.getReportDate());//时间
            helper.setText(R.id.tv_status, "故障");//状态
            ImageView dataMsg = helper.getView(R.id.tv_url);
            // Project type "1" or "2" picks the icon; for any other value no image is set here, so
            // the view keeps its layout or previously bound image.
            switch (item.getProjectType()) {
                case "1":
                    dataMsg.setImageResource(R.mipmap.iv_fires);
                    break;
                case "2":
                    dataMsg.setImageResource(R.mipmap.iv_energy);
                    break;
            }
            BiscuitLinearLayout bll_btn = helper.getView(R.id.bll_btn);
            bll_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deviceTreeEty.ChildrenDTO patrolItem = new deviceTreeEty.ChildrenDTO();
                    patrolItem.setTypeUrl("patrolItem");
                    // Attaches the patrol record next to the "patrolItem" key for the web page.
                    patrolItem.setPartolData(item);
                    IntentUtil.get().goActivity(mContext, WebviewActivity.class, patrolItem);
                }
            });
        }
    }

    /**
     * False until a settings response reports getSoundSwitch() equal to 1; adapter() reads it each
     * time, and it only holds the current setting because getDataSet sets it just before calling
     * adapter().
     */
    boolean soundSwitch =false;

    /**
     * Reads the unread flag and the company name; only the exact string "1" shows the dot.
     */
    private void getMessage() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(HomeFragmentService.class)
                        .getMessage(), new RetrofitPresenter.IResponseListener<BaseResponse<GetMessageEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetMessageEty> result) {
                        mRefresh.setRefreshing(false);
                        if (result.getCode() == 1) {
                            if (result.getData() != null) {
                                // A null flag leaves the dot as it was, while the company name is
                                // set whenever data is present.
                                if (result.getData().getUnReadMessage() != null) {
                                    if (result.getData().getUnReadMessage().equals("1")) {
                                        tv_msg_count.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_msg_count.setVisibility(View.INVISIBLE);
                                    }
                                }
                                tv_main_home_name.setText(result.getData().getCompanyName());
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        mRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * The only caller of adapter(), so if settings fail, return a non-1 code or return null data,
     * the alarm list, bar and sound all keep their previous state.
     */
    private void getDataSet() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(SettingService.class)
                        .getPersonalReceiverConfig(),
                new RetrofitPresenter.IResponseListener<BaseResponse<settingConfigEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<settingConfigEty> result) {
                        if (result.getCode() == 1) {
                            if (result.getData() != null) {
                                // Any value other than 1, including 0, turns sound off for the
                                // adapter() call that follows.
                                soundSwitch = result.getData().getSoundSwitch()==1;
                                adapter();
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
    public void onRefresh() {

        // The no-argument Handler posts to the looper of the calling thread, which is the UI
        // thread here; after 800 ms it repeats the onResume requests, and the spinner stops when
        // the first of them answers.
        new Handler().postDelayed(() -> {
            getDataSet();
            initGetDatas();
            getMessage();
            patrolAdapter();
            getAppBannerList();
        }, 800);

    }
}
