/*
 * Runs a home screen that fires several independent server requests on every resume and every
 * pull-to-refresh. The results fill a banner carousel, a news list, a patrol list, an alarm list,
 * an unread-message badge and the company name. The alarm path is chained: getDataSet first reads
 * the personal sound setting into soundSwitch, and only on success calls adapter, so the alarm
 * response is handled with the sound choice from that same round. The warning banner, its
 * scrolling text and a looping warning sound share warnsStart, warnssize, data and the static
 * mediaPlayer. The close button, the empty, non-success and failed alarm responses, and onDestroy
 * pause or release them. Taps on tiles open screens, post EventBus messages, or open
 * WebviewActivity with a typeUrl string that selects the page.
 */
package com.example.brjapp.mvp.factory.view.fragment;

import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.model.conslt.RecordsDTO;
import com.example.brjapp.mvp.factory.model.conslt.alarm.AskAlrrmEty;
import com.example.brjapp.mvp.factory.model.conslt.conslt;
import com.example.brjapp.mvp.factory.model.conslt.coonsltEty;
import com.example.brjapp.mvp.factory.model.main.GetMessageEty;
import com.example.brjapp.mvp.factory.model.main.HomeBannerEty;
import com.example.brjapp.mvp.factory.model.patrol.PatrolRecordListEty;
import com.example.brjapp.mvp.factory.model.patrol.getFactoryProjectDevicePoliceEty;
import com.example.brjapp.mvp.factory.model.setting.settingConfigEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.ConsultService;
import com.example.brjapp.mvp.factory.presenter.service.HomeFragmentService;
import com.example.brjapp.mvp.factory.presenter.service.PatrolService;
import com.example.brjapp.mvp.factory.presenter.service.SettingService;
import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.example.brjapp.mvp.factory.view.activity.consult.SearchConsultActivity;
import com.example.brjapp.mvp.factory.view.activity.msg.MessageCenterActivity;
import com.example.brjapp.mvp.factory.view.activity.patrol.PatrolActivity;
import com.example.brjapp.mvp.factory.view.adapter.ConsltAdapter;
import com.google.gson.Gson;
import com.king.zxing.CaptureActivity;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;
import com.dratetra.mall.common.base.BaseFragment;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.CustomTextSwitcher;
import com.dratetra.mall.common.utils.ImgUtils;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

/**
 * 首页
 */
public class MainFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.banner_top)
    private Banner banner;
    @ViewInject(R.id.tv_main_home_name)
    private TextView tv_main_home_name;

    @ViewInject(R.id.fl_msg_btn)
    private FrameLayout fl_msg_btn;

    @ViewInject(R.id.tv_msg_count)
    private TextView tv_msg_count;

    @ViewInject(R.id.ll_item_manage)
    private LinearLayout ll_item_manage;

    @ViewInject(R.id.ll_patrol)
    private LinearLayout ll_patrol;

    @ViewInject(R.id.ll_police_manage)
    private LinearLayout ll_police_manage;

    @ViewInject(R.id.ll_user_namage)
    private LinearLayout ll_user_namage;

    @ViewInject(R.id.tv_alarm_wait)
    private TextView tv_alarm_wait;

    @ViewInject(R.id.tv_user_manage)
    private TextView tv_user_manage;

    @ViewInject(R.id.bll_police_btn)
    private BiscuitLinearLayout bll_police_btn;

    @ViewInject(R.id.bll_patrol_btn)
    private BiscuitLinearLayout bll_patrol_btn;

    @ViewInject(R.id.refresh_data)
    private SwipeRefreshLoadMoreView mRefresh;

    @ViewInject(R.id.list_patrol)
    private RecyclerView list_patrol;

    @ViewInject(R.id.list_main)
    private RecyclerView list_main;

    @ViewInject(R.id.tv_more)
    private TextView tv_more;

    @ViewInject(R.id.iv_sacn_code)
    private ImageView iv_sacn_code;

    @ViewInject(R.id.rv_consult)
    private RecyclerView rv_consult;

    @ViewInject(R.id.tvDownUpTextSwitcher)
    private CustomTextSwitcher tvDownUpTextSwitcher;

    @ViewInject(R.id.iv_close_warns)
    private ImageView iv_close_warns;

    @ViewInject(R.id.bll_warn_msg)
    private BiscuitLinearLayout bll_warn_msg;

    @ViewInject(R.id.tv_patrol_count)
    private TextView tv_patrol_count;


    @ViewInject(R.id.tv_police_count)
    private TextView tv_police_count;

    @ViewInject(R.id.tv_patrol_total)
    private TextView tv_patrol_total;


    @ViewInject(R.id.tv_police_total)
    private TextView tv_police_total;

    /**
     * Request code for the scan screen. onActivityResult only parses a result when the code
     * matches; any other code with RESULT_OK shows the unsupported-feature toast.
     */
    private int REQUEST_CODE_SCAN = 1004;

    /**
     * Banner image URLs. setBanner creates this list during initView, and getAppBannerList clears
     * and refills it on each response before handing it to the banner.
     */
    private ArrayList<String> imgList;

    ConsltAdapter consltAdapter;
    /**
     * Latest non-empty page of news records from initGetDatas; Consltadapter builds the news
     * adapter over this list.
     */
    List<RecordsDTO> list;
    private PatrolBAdapter patrolBAdapter;
    private WalkBAdapter walkBAdapter;

     /**
      * Stays true until the user closes the warning banner. While true, every non-empty alarm
      * response shows the banner; once false, the banner returns only when the alarm total grows
      * past warnssize.
      */
     boolean warnsStart = true;

     /**
      * Alarm total at the last time the banner was shown. An alarm response with no records resets
      * it to 0, so the next alarm shows the banner again even after a close.
      */
     int warnssize = 0;

     public static  int FactoryAlarmNum;

     /**
      * Static, so one player is shared by all instances of this fragment. initMediaPlayer releases
      * any earlier player before making a new one, and onDestroy stops, releases and nulls it so
      * the null checks elsewhere skip it.
      */
     public  static  MediaPlayer mediaPlayer ;

    /**
     * Set from the server sound setting in getDataSet before adapter runs. When false, the alarm
     * response pauses a playing sound instead of starting one; when true, the sound starts looping
     * whenever the banner is shown.
     */
    boolean soundSwitch = false;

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
        super.initView();
        // setBanner has to run before any banner response arrives, because it creates imgList,
        // which getAppBannerList fills.
        setBanner();
        initMediaPlayer();
    }

    /**
     * Releases any player left from an earlier instance, then creates one for the R.raw.warns
     * sound. Any exception is only printed, so screen setup carries on.
     */
    private void  initMediaPlayer(){
        //设置数据文件
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = mediaPlayer.create(mContext, R.raw.warns);
            //准备播放
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the data array to the text switcher with left-right animations and switches every 2000
     * ms. adapter calls stopHandler before each call here, so the earlier switching is stopped
     * before it is started again.
     */
    private void  inittextSwitchers(){
        tvDownUpTextSwitcher.setInAnimation(R.anim.animation_left_right_in_animation)
                .setOutAnimation(R.anim.animation_left_right_out_animation)
                .bindData(data).startSwitch(2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // All five requests run on every resume, so data is reloaded each time the fragment comes
        // back into view. They are the same requests onRefresh sends, without its delay.
        getDataSet();
        initGetDatas();
        getMessage();
        patrolAdapter();
        getAppBannerList();
    }

    /**
     * A "REQUEST_SOUND_SWITCH" event re-reads the sound setting. Because getDataSet chains into
     * adapter, the alarm request then runs again, and the sound starts or pauses to match the new
     * setting.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent event) {
        // UI updates must run on MainThread
        LogUtils.e(TAG, "=============" + event.getMessage());
        if("REQUEST_SOUND_SWITCH".equals(event.getMessage())){
            getDataSet();
        }

    }


    /**
     * Loads the "home" banners. A success with code 1 and at least one item replaces imgList with
     * each item's resourceUrl and restarts the carousel. An empty list leaves the earlier images
     * in place. On failure one fixed fallback image is shown.
     */
    private void getAppBannerList() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(ConsultService.class).getAppBannerList("home"), new RetrofitPresenter.IResponseListener<BaseResponse<List<HomeBannerEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HomeBannerEty>> obj) {
                mRefresh.setRefreshing(false);
                // Code 1 marks a successful response in every request in this class; any other
                // code goes to the same branch as missing data.
                if (obj.getCode() == 1 && obj.getData() != null) {
                    if (obj.getData().size() > 0) {
                        if (imgList != null) {
                            imgList.clear();
                        }
                        for (HomeBannerEty e : obj.getData()) {
                            imgList.add(e.getResourceUrl());
                        }
                        banner.update(imgList);
                        banner.start();
                    }
                }
            }

            @Override
            public void onFail(String e) {
                mRefresh.setRefreshing(false);
                LogUtils.e(TAG, "=========" + e);
                if (imgList != null) {
                    imgList.clear();
                }
                // A single fixed image, so the carousel is not left blank when the banner request
                // fails.
                imgList.add("https://storage.example:9000/test-bucket/20230516160522-670?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=YOUR_ACCESS_KEY_ID%2F20230607%2Fregion%2Fs3%2Faws4_request&X-Amz-Date=20230607T034140Z&X-Amz-Expires=604800&X-Amz-SignedHeaders=host&X-Amz-Signature=YOUR_SIGNATURE");
                banner.update(imgList);
                banner.start();

            }
        });
    }

    /**
     * Requests the first page (current 1, size 5) of patrol records with status 0, sent as a JSON
     * body. The list shows at most five rows, but both counters show the server total; a total of
     * 12 shows 12 above a five-row list.
     */
    private void patrolAdapter() {
        AskAlrrmEty askAlrrmEty = new AskAlrrmEty();
        askAlrrmEty.setStatus(0);
        Map<String, Object> params = new HashMap<>();
        params.put("current", 1);
        params.put("param", askAlrrmEty);
        params.put("size", 5);
        String strEntity = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strEntity);
        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).getPatrolRecord(body), new RetrofitPresenter.IResponseListener<BaseResponse<PatrolRecordListEty>>() {
            @Override
            public void onSuccess(BaseResponse<PatrolRecordListEty> obj) {
                mRefresh.setRefreshing(false);
                if (obj.getCode() == 1 && obj.getData() != null) {
                    List<deviceTreeEty> deviceTreeEties = new ArrayList<>();
                    if(obj.getData().getRecords() != null && obj.getData().getRecords().size()>0){
                        // A new layout manager and adapter are set on each response, so the old
                        // rows are replaced rather than updated in place.
                        list_patrol.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                        List<PatrolRecordListEty.RecordsDTO> list = obj.getData().getRecords();
                        patrolBAdapter = new PatrolBAdapter(R.layout.item_main_alarm, list);
                        patrolBAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                        list_patrol.setAdapter(patrolBAdapter);
                        list_patrol.setVisibility(View.VISIBLE);
                        tv_patrol_count.setVisibility(View.VISIBLE);
                        tv_patrol_count.setText(obj.getData().getTotal()+"");
                        tv_patrol_total.setVisibility(View.VISIBLE);
                        tv_patrol_total.setText(obj.getData().getTotal()+"");
                    }else{
                        list_patrol.setVisibility(View.GONE);
                        // Counters use INVISIBLE so they keep their layout space, while the list
                        // uses GONE and collapses.
                        tv_patrol_count.setVisibility(View.INVISIBLE);
                        tv_patrol_total.setVisibility(View.INVISIBLE);
                    }
                }else{
                    list_patrol.setVisibility(View.GONE);
                    tv_patrol_count.setVisibility(View.INVISIBLE);
                    tv_patrol_total.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(String e) {
                mRefresh.setRefreshing(false);
                list_patrol.setVisibility(View.GONE);
                LogUtils.e(TAG, "=========" + e);
            }
        });
    }

    /**
     * Requests the first page of five news items with an empty filter entity. The list and adapter
     * are rebuilt only when records are non-empty, so an empty page keeps the earlier news on
     * screen.
     */
    private void initGetDatas() {
        coonsltEty entity = new coonsltEty();
        Map<String, Object> params = new HashMap<>();
        params.put("current", 1);
        params.put("param", entity);
        params.put("size", 5);
        String strEntity = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strEntity);
        RetrofitPresenter.request(RetrofitPresenter.getProject(ConsultService.class).getAdConsult(body), new RetrofitPresenter.IResponseListener<BaseResponse<conslt>>() {
            @Override
            public void onSuccess(BaseResponse<conslt> obj) {
                mRefresh.setRefreshing(false);
                if (obj.getCode() == 1 && obj.getData() != null) {
                    if (obj.getData().getRecords().size() > 0) {
                        list = obj.getData().getRecords();
                        Consltadapter();
                    }

                }
            }

            @Override
            public void onFail(String e) {
                mRefresh.setRefreshing(false);
                LogUtils.e(TAG, "=========" + e);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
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

    /**
     * 设置Banner
     */
    private void setBanner() {
        imgList = new ArrayList<>();

        //banner动画
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.banner_anim);
        // Overshoot makes the entry animation go slightly past its end before it settles.
        animation.setInterpolator(new OvershootInterpolator());
        banner.setAnimation(animation);

        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the banner corners with a 15 px radius at the view's current size;
                // setClipToOutline on the next line clips the images to that shape.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15f);
            }
        });
        banner.setClipToOutline(true);
        //设置banner的点击事件
        banner.setOnBannerListener(position -> {
        });

        //设置banner的动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播和轮播间隔时间
        banner.isAutoPlay(true);
        // Slides change every 3000 ms while autoplay is on.
        banner.setDelayTime(3000);
        //设置指示器的位置
        banner.setIndicatorGravity(6);
        //开始轮播
        banner.start();
    }


    //自定义图片加载器
    private static class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Skips the image load when the context's activity is already destroyed. The cast
            // expects the banner to be given an Activity as its context.
            if (!IntentUtil.isDestroy((Activity) context)) {
                Glide.with(context).load(path).into(imageView);
            }
        }
    }

    /**
     * Requests the first page (current 1, size 5) of device alarms with state 0. The response
     * drives the alarm list, both alarm counters, the warning banner and the warning sound.
     * getDataSet calls this only after soundSwitch is set.
     */
    private void adapter() {
        Map<String, Object> params1 = new HashMap<>();// 请求参数
        params1.put("state", 0);
        Map<String, Object> params = new HashMap<>();// 请求参数
        params.put("current", 1);
        params.put("param", params1);
        params.put("size", 5);
        String strEntity = new Gson().toJson(params);// 此处把map转换为了JSON字符串
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), strEntity);

        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).getFactoryProjectDevicePolice(body), new RetrofitPresenter.IResponseListener<BaseResponse<getFactoryProjectDevicePoliceEty>>() {
            @Override
            public void onSuccess(BaseResponse<getFactoryProjectDevicePoliceEty> obj) {
                mRefresh.setRefreshing(false);
                if (obj.getCode() == 1 && obj.getData() != null) {
                    List<deviceTreeEty> deviceTreeEties = new ArrayList<>();
                    if(obj.getData().getRecords().size()>0){
                        list_main.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                        List<getFactoryProjectDevicePoliceEty.RecordsDTO> list = obj.getData().getRecords();
                        walkBAdapter = new WalkBAdapter(R.layout.item_main_alarm, list);
                        walkBAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                        list_main.setAdapter(walkBAdapter);
                        list_main.setVisibility(View.VISIBLE);
                        tv_police_count.setVisibility(View.VISIBLE);
                        tv_police_count.setText(obj.getData().getTotal()+"");
                        tv_police_total.setVisibility(View.VISIBLE);
                        tv_police_total.setText(obj.getData().getTotal()+"");

                        // The message uses getTotal(), the same count the counters show, not the
                        // length of the returned page of at most 5 rows.
                        data[0] = obj.getData().getTotal()+"条报警消息待处理，请及时查看";
                        // Stops the running text switching before data is rebound, so a restart
                        // does not overlap an earlier one.
                        tvDownUpTextSwitcher.stopHandler();
                        // With sound turned off, a loop that is already playing is paused on every
                        // non-empty response, even if the banner stays visible.
                        if(!soundSwitch && mediaPlayer != null && mediaPlayer.isPlaying()){
                            mediaPlayer.pause();
                        }
                        // Before any close, each non-empty response shows the banner, restarts the
                        // text and records the total in warnssize.
                        if(warnsStart){
                            warnssize = obj.getData().getTotal();
                            inittextSwitchers();
                            bll_warn_msg.setVisibility(View.VISIBLE);

                            if(soundSwitch){
                                try {
                                    // The isPlaying check keeps a player that is already sounding
                                    // from being started over. Looping keeps the sound going until
                                    // one of the pause calls in the sound-off, empty, failure or
                                    // close paths.
                                    if(mediaPlayer != null && !mediaPlayer.isPlaying()){
                                        mediaPlayer.start();
                                        mediaPlayer.setLooping(true);
                                    }

                                } catch (IllegalStateException e) {
                                    throw new RuntimeException(e);
                                }

                            }


                        }else{
                            // After the banner is closed, it comes back only when the total holds
                            // more alarms than at the last showing. If it was closed at 3, a poll
                            // with 3 or fewer keeps it hidden. A poll with 4 shows it and sets
                            // warnssize to 4. A poll with no alarms resets warnssize to 0.
                            if (warnssize < obj.getData().getTotal()){
                                warnssize = obj.getData().getTotal();
                                inittextSwitchers();
                                bll_warn_msg.setVisibility(View.VISIBLE);
                                if(soundSwitch){
                                    try {
                                        if(mediaPlayer != null && !mediaPlayer.isPlaying()){
                                            mediaPlayer.start();
                                            mediaPlayer.setLooping(true);
                                        }

                                    } catch (IllegalStateException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        }

                    }else{
                        // No alarm records: everything is hidden, the sound is paused and
                        // warnssize goes back to 0, so any later alarm brings the banner back even
                        // after a close.
                        list_main.setVisibility(View.GONE);
                        tv_police_count.setVisibility(View.INVISIBLE);
                        tv_police_total.setVisibility(View.INVISIBLE);
                        bll_warn_msg.setVisibility(View.GONE);
                        warnssize = 0;
                        try {
                            if(mediaPlayer != null && mediaPlayer.isPlaying()){
                                mediaPlayer.pause();
                            }
                        } catch (IllegalStateException e) {
                            throw new RuntimeException(e);
                        }

                    }
                }else{
                    // A non-success response or missing data hides the section and pauses the
                    // sound, but keeps warnssize, so a closed banner stays closed until the total
                    // grows past it.
                    list_main.setVisibility(View.GONE);
                    tv_police_count.setVisibility(View.INVISIBLE);
                    tv_police_total.setVisibility(View.INVISIBLE);
                    bll_warn_msg.setVisibility(View.GONE);
                    try {
                        if(mediaPlayer != null && mediaPlayer.isPlaying()){
                            mediaPlayer.pause();
                        }
                    } catch (IllegalStateException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFail(String e) {
                // On failure the section is hidden and the sound paused; warnssize and warnsStart
                // stay as they were.
                mRefresh.setRefreshing(false);
                tv_police_count.setVisibility(View.INVISIBLE);
                tv_police_total.setVisibility(View.INVISIBLE);
                list_main.setVisibility(View.GONE);
                LogUtils.e(TAG, "=========" + e);
                bll_warn_msg.setVisibility(View.GONE);
                try {
                    if(mediaPlayer != null && mediaPlayer.isPlaying()){
                        mediaPlayer.pause();
                    }

                } catch (IllegalStateException e2) {
                    throw new RuntimeException(e2);
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        // Stops and releases the shared player, then nulls the static field. A later instance then
        // starts from no player, and the null checks elsewhere skip the released one.
        super.onDestroy();
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }



    /**
     * Builds a new news adapter over the current list on every call, replacing the earlier one.
     */
    private void Consltadapter() {
        rv_consult.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        consltAdapter = new ConsltAdapter(R.layout.item_conslut, list);
        rv_consult.setAdapter(consltAdapter);
        consltAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The three WebviewActivity cases differ only in the typeUrl string that selects the page.
        // Where two ids share a case, both views open the same page.
        switch (view.getId()) {
            case R.id.fl_msg_btn:
                IntentUtil.get().goActivity(mContext, MessageCenterActivity.class);
                break;
            case R.id.tv_more:
                //查看更多资讯
                IntentUtil.get().goActivity(mContext, SearchConsultActivity.class);
                break;
            case R.id.ll_item_manage:
                //项目管理
                EventBus.getDefault().post(new MessageEvent("REQUEST_PREJ_ACTIVITY"));
                break;
            case R.id.ll_police_manage:
                //报警管理
                EventBus.getDefault().post(new MessageEvent("REQUEST_PREJ_POLICE_MANAGE"));

                break;
            case R.id.ll_patrol:
                //巡查管理
                IntentUtil.get().goActivity(mContext, PatrolActivity.class);
                break;
            case R.id.ll_user_namage:
                //用户管理
            {
                deviceTreeEty.ChildrenDTO typeUrl = new deviceTreeEty.ChildrenDTO();
                typeUrl.setTypeUrl("userMange");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, typeUrl);
            }
                break;
            case R.id.iv_sacn_code:
//                扫码功能
                Intent intent = new Intent(mContext, CaptureActivity.class);
                // The result comes back to onActivityResult under REQUEST_CODE_SCAN.
                startActivityForResult(intent, REQUEST_CODE_SCAN);
                break;
            case R.id.bll_patrol_btn:
            case R.id.tv_alarm_wait:

                //待处理报警
            {
                deviceTreeEty.ChildrenDTO typeUrl = new deviceTreeEty.ChildrenDTO();
                typeUrl.setTypeUrl("partolList");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, typeUrl);
            }
            break;
            case R.id.bll_police_btn:
            case R.id.tv_user_manage:
                //报警处理
            {
                deviceTreeEty.ChildrenDTO typeUrl = new deviceTreeEty.ChildrenDTO();
                typeUrl.setTypeUrl("waitAlarm");
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, typeUrl);
            }
            break;
            case R.id.iv_close_warns:

                // Closing stops the text switching and sets warnsStart to false. From then on
                // adapter shows the banner only when the alarm total exceeds warnssize. The banner
                // is hidden and the sound paused.
                tvDownUpTextSwitcher.stopHandler();
                warnsStart = false;
                bll_warn_msg.setVisibility(View.GONE);
                try {
                    if(mediaPlayer.isPlaying()){
                        mediaPlayer.pause();
                    }

                } catch (IllegalStateException e) {
                    throw new RuntimeException(e);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled scan, shows the retry toast. A
        // RESULT_OK with another request code shows the unsupported-feature toast.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CODE_SCAN) {
                // The scanned text is read from the "SCAN_RESULT" extra and passed to
                // ScanCodeBank.
                String scanResult = data.getStringExtra("SCAN_RESULT");
                ScanCodeBank(scanResult);
            } else {
                ToastUtils.showCenterToast(mContext, "功能不支持");
            }
        } else {
            ToastUtils.showCenterToast(mContext, "调用失败，请重试");
        }
    }

    private void ScanCodeBank(String scanResult) {
        // 扫码结果，根据自己的实际业务需求对扫码结果进行解析
    }

    /**
     * Loads message status and the company name. The unread badge is shown only when unReadMessage
     * equals "1" and hidden for any other non-null value; a null leaves the badge as it was.
     */
    private void getMessage() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(HomeFragmentService.class).getMessage(), new RetrofitPresenter.IResponseListener<BaseResponse<GetMessageEty>>() {
            @Override
            public void onSuccess(BaseResponse<GetMessageEty> obj) {
                mRefresh.setRefreshing(false);
                if (obj.getCode() == 1 && obj.getData() != null) {
                    if (obj.getData().getUnReadMessage() != null) {
                        if (obj.getData().getUnReadMessage().equals("1")) {
                            tv_msg_count.setVisibility(View.VISIBLE);
                        } else {
                            tv_msg_count.setVisibility(View.INVISIBLE);
                        }
                    }
                    //企业名称
                    tv_main_home_name.setText(obj.getData().getCompanyName());
                }
            }

            @Override
            public void onFail(String e) {
                mRefresh.setRefreshing(false);
            }
        });
    }
    /**
     * Single-element text array bound to the switcher. adapter overwrites element 0 with the alarm
     * total before every call to inittextSwitchers, so the switcher shows the count message.
     */
    String[] data = {"有报警消息待处理，请及时查看请及时查看请及时查看请及时查看"};

    /**
     * Binds patrol records to the alarm row layout. Types 1 to 5 map to fixed labels and any other
     * type gives an empty label; the status always reads as a fault.
     */
    class PatrolBAdapter extends BaseQuickAdapter<PatrolRecordListEty.RecordsDTO, BaseViewHolder> {

        public PatrolBAdapter(int layoutResId, @Nullable List<PatrolRecordListEty.RecordsDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PatrolRecordListEty.RecordsDTO item) {
            helper.setText(R.id.tv_builing, item.getProjectName());
            helper.setText(R.id.tv_address, item.getAddress());

            TextView typeBtn = (TextView) helper.getView(R.id.tv_alarm);

            switch (item.getType()){
                case 1 :
                    typeBtn.setText("设备");
                    break;
                case 2 :
                    typeBtn.setText("电路");
                    break;
                case 3 :
                    typeBtn.setText("人员");
                    break;
                case 4 :
                    typeBtn.setText("场地");
                    break;
                case 5 :
                    typeBtn.setText("其他");
                    break;
                default:
                    typeBtn.setText("");
            }
            helper.setText(R.id.tv_time,item.getReportDate());
            helper.setText(R.id.tv_status,"故障");

            ImageView typeUrl = (ImageView) helper.getView(R.id.tv_url);

            // projectType "1" and "2" pick an icon; any other value leaves the image view as it
            // is.
            switch (item.getProjectType()){
                case "1" :
                    typeUrl.setImageResource(R.mipmap.iv_fires);
                    break;
                case "2" :
                    typeUrl.setImageResource(R.mipmap.iv_energy);
                    break;
            }
            BiscuitLinearLayout layout = helper.getView(R.id.bll_btn);
            // Each bind sets a new listener holding this row's record, which is passed to
            // WebviewActivity under the "patrolItem" page.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deviceTreeEty.ChildrenDTO typeUrl = new deviceTreeEty.ChildrenDTO();
                    typeUrl.setTypeUrl("patrolItem");
                    typeUrl.setPartolData(item);
                    IntentUtil.get().goActivity(mContext, WebviewActivity.class, typeUrl);
                }

            });
        }
    }

    /**
     * Binds device alarm records to the same row layout as PatrolBAdapter. The label slot shows
     * the project name, and the status always reads as a fault.
     */
    class WalkBAdapter extends BaseQuickAdapter<getFactoryProjectDevicePoliceEty.RecordsDTO, BaseViewHolder> {

        public WalkBAdapter(int layoutResId, @Nullable List<getFactoryProjectDevicePoliceEty.RecordsDTO> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, getFactoryProjectDevicePoliceEty.RecordsDTO item) {
            helper.setText(R.id.tv_builing, item.getProjectName());
            helper.setText(R.id.tv_address, item.getPoliceAddress());
            helper.setText(R.id.tv_time,item.getPoliceTime());
            helper.setText(R.id.tv_alarm,item.getProjectName());
            helper.setText(R.id.tv_status,"故障");
            ImageView typeUrl = (ImageView) helper.getView(R.id.tv_url);
            // Loads the record's resource image without cropping and falls back to the device
            // status icon.
            ImgUtils.setImageGlideNoCrop(getActivity(), typeUrl, item.getResources(), R.mipmap.iv_device_status);

            BiscuitLinearLayout layout = helper.getView(R.id.bll_btn);
            // The listener passes this row's alarm record to WebviewActivity under the
            // "policeItem" page.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deviceTreeEty.ChildrenDTO typeUrl = new deviceTreeEty.ChildrenDTO();
                    typeUrl.setTypeUrl("policeItem");
                    typeUrl.setDaTADTOS(item);
                    IntentUtil.get().goActivity(mContext, WebviewActivity.class, typeUrl);
                }

            });

        }

    }


    @Override
    public void onRefresh() {
        // Waits 800 ms, then sends the same five requests as onResume. The refresh indicator is
        // cleared by the first of them to respond, because each success and failure handler except
        // getDataSet's calls setRefreshing(false).
        new Handler().postDelayed(() -> {
            getDataSet();
            initGetDatas();
            getMessage();
            patrolAdapter();
            getAppBannerList();
        }, 800);
    }

    /**
     * 消息报警设置
     */
    private void getDataSet() {
        // Reads the personal notification setting. soundSwitch becomes true only when the sound
        // value is 1, and adapter then runs. On failure or a non-success code adapter is not
        // called, so the alarm section keeps its last state.
        RetrofitPresenter.request(RetrofitPresenter.getProject(SettingService.class).getPersonalReceiverConfig(), new RetrofitPresenter.IResponseListener<BaseResponse<settingConfigEty>>() {
            @Override
            public void onSuccess(BaseResponse<settingConfigEty> obj) {
                if (obj.getCode() == 1 && obj.getData() != null) {
                   soundSwitch = obj.getData().getSoundSwitch()==1;
                   adapter();
                }
            }

            @Override
            public void onFail(String e) {
                LogUtils.e(TAG, "=========" + e);
            }
        });
    }

}
