/*
 * Shows a bottom-sheet detail for one patrol project whose id comes in the bundle. loadData binds
 * the views and wires the detail and navigation clicks, while onResume resets paging and reloads
 * the project detail and the first page of alarm devices. The project detail is kept in
 * getProjectBuIdEty, which both the navigation icon and each row's jump button read, so both do
 * nothing until it has arrived. Device pages are requested as JSON, merged into the shared list
 * and bound through RvBAdapter, whose load-more listener asks for the next page. Navigation parses
 * the project's coordinates, shows a bottom popup of map apps and launches the chosen one by URI.
 */
package com.example.brjapp.mvp.agents.view.dialogs;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.constant.CustomCrashUtils;
import com.example.brjapp.mvp.factory.model.patrol.getProjectBuIdEty;
import com.example.brjapp.mvp.factory.model.patrol.paramGetDataEty;
import com.example.brjapp.mvp.factory.model.patrol.patrolPoliceListEty;
import com.example.brjapp.mvp.factory.model.project.RecordsProject;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.PatrolService;
import com.example.brjapp.mvp.agents.view.activity.ItemInfoActivity;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.model.patrol.getFactoryProjectDevicePoliceEty;
import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.google.gson.Gson;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.MapsUtils;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.widgets.CustomLoadMoreView;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * description:  巡查项目详情
 */

public class CheckInfoDialog extends BaseBottomSheetDialog {
    /**
     * Sent as current. It starts at 1, is reset to 1 on each resume and goes up by one per
     * load-more request. It goes back down by one when a later page fails or comes back empty, so
     * the next request asks for that same page again.
     */
    private int loadMorePage = 1;//加载更多 页码
    /**
     * Sent as size. Load-more only asks for a next page while list holds at least this many rows:
     * 10 rows lead to a page 2 request, 7 rows end loading.
     */
    private int loadMoreCount = 10;//加载条数

    /**
     * Rows shown by the adapter. It is null until the first device response, is then either
     * replaced by that response's records or appended to, and is cleared on resume.
     */
    List<patrolPoliceListEty.RecordsDTO> list;
    private RvBAdapter RvBAdapter;
    LinearLayout ll_nodata_page;
    TextView tv_prej_name, tv_address, tv_areaAddress, tv_prj_info, tv_police_device_num;
    ImageView iv_navigation;
    String id;
    RecordsProject recordsProject;
    /**
     * Last project detail from getProjectById; navigation and the row jump button return early
     * while it is null.
     */
    getProjectBuIdEty getProjectBuIdEty;


    /**
     * Background layer dimmed to half alpha while the map popup is open.
     */
    FrameLayout bll_bg;

    PopupWindow mPopupWindow;
    /**
     * Set only when the navigation icon parses coordinates, then read by the popup buttons.
     */
    double lat, lng;//纬度、经度
    LatLng latLng;
    RecyclerView rv_alarm_list;

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when an id came in the bundle. Clearing list and resetting loadMorePage
        // makes the device request below start again from page 1 instead of appending to stale
        // rows.
        if (id != null) {
            if (list != null) {
                list.clear();
            }
            loadMorePage = 1;
            getProjectById(id);
            getPoliceDevicePageByProjectId(id);
            // Replaces RvBAdapter with a new one over list. The device callback calls RvBAdapter,
            // so the adapter must exist by the time a response is delivered.
            adapter();

        }
    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_check_info;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void loadData(Bundle bundle) {
        // The project key for every request here; without it nothing below is loaded or wired.
        id = bundle.getString("id");

        tv_prej_name = findViewById(R.id.tv_prej_name);
        tv_address = findViewById(R.id.tv_address);
        tv_areaAddress = findViewById(R.id.tv_areaAddress);
        tv_police_device_num = findViewById(R.id.tv_police_device_num);
        rv_alarm_list = findViewById(R.id.rv_alarm_list);
        ll_nodata_page = findViewById(R.id.ll_nodata_page);
        tv_prj_info = findViewById(R.id.tv_prj_info);
        iv_navigation = findViewById(R.id.iv_navigation);
        bll_bg = findViewById(R.id.bll_bg);

        if (id != null) {
            getProjectById(id);
            adapter();
            //巡查项目详情
            tv_prj_info.setOnClickListener(view -> {
                recordsProject = new RecordsProject();
                recordsProject.setId(id);
                IntentUtil.get().goActivity(getContext(), ItemInfoActivity.class, recordsProject);
            });

            //导航
            iv_navigation.setOnClickListener(view -> {
                if (getProjectBuIdEty == null) {
                    return;
                }
                // Parsed with longitude first: for "120.1,30.2" the second part becomes lat 30.2
                // and the first becomes lng 120.1.
                String aBoolean = getProjectBuIdEty.getLongiLatitude();
                if (aBoolean != null && !aBoolean.equals("")) {
                    String[] coords = aBoolean.split(",");
                    Log.i("------", coords[0]);
                    lat = Double.parseDouble(coords[1]);
                    lng = Double.parseDouble(coords[0]);
                    latLng = new LatLng(lat, lng);
                    // The popup buttons read lat and lng from these fields, so the fields are set
                    // before the popup is shown.
                    showPopupWindow(getView());
                } else {
                    ToastUtils.showCenterToast(getContext(), "当前项目没有经纬度");
                }

            });

        }


    }

    /**
     * Requests page loadMorePage of loadMoreCount alarm devices for the project and merges the
     * result into list.
     */
    private void getPoliceDevicePageByProjectId(String projectId) {

        paramGetDataEty paramGetDataEty = new paramGetDataEty();
        paramGetDataEty.setProjectId(projectId);

        Map<String, Object> map = new HashMap<>();
        map.put("current", loadMorePage);
        map.put("param", paramGetDataEty);
        map.put("size", loadMoreCount);
        LogUtils.e(CustomCrashUtils.TAG, "--------------" + map.toString());

        // The body is the map serialised as JSON, for example current 1, size 10 and param holding
        // projectId.
        String jsonStr = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);

        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).getPoliceDevicePageByProjectId(requestBody), new RetrofitPresenter.IResponseListener<BaseResponse<patrolPoliceListEty>>() {
            @Override
            public void onSuccess(BaseResponse<patrolPoliceListEty> response) {
                // Only code 1 counts as success here, while getProjectById accepts code 0. Other
                // codes and null data leave the view unchanged.
                if (response.getCode() == 1) {
                    if (response.getData() != null) {
                        if (response.getData().getTotal() > 0) {
                            tv_police_device_num.setText(response.getData().getTotal() + "台");
                            if (response.getData().getRecords().size() > 0) {
                                // Appends while the rows held are fewer than total: with 10 held
                                // of 25, page 2 is added. A null list on first load, or one
                                // already at total, is replaced by this page and load-more is
                                // ended.
                                if (list != null && list.size() < response.getData().getTotal()) {
                                    LogUtils.e(CustomCrashUtils.TAG, "-----------list != null && list.size() > 0----------");
                                    RvBAdapter.loadMoreComplete();
                                    list.addAll(response.getData().getRecords());
                                } else {
                                    LogUtils.e(CustomCrashUtils.TAG, "-----------list ====== null && list.size() < 0----------");
                                    list = response.getData().getRecords();
                                    RvBAdapter.loadMoreEnd();
                                }

                                // setNewData rebinds the adapter to list, because list may be a
                                // new object after the replace branch.
                                RvBAdapter.setNewData(list);
                                // 数据加载完毕
                                RvBAdapter.loadMoreComplete();
                                ll_nodata_page.setVisibility(View.GONE);

                            } else {
                                // An empty page after earlier rows means the end, and the page
                                // number is stepped back so a later load-more asks for that page
                                // again. With no rows at all, the no-data page shows.
                                if (list != null && list.size() > 0) {
                                    RvBAdapter.loadMoreEnd();
                                    loadMorePage--;
                                    ll_nodata_page.setVisibility(View.GONE);
                                } else {
                                    RvBAdapter.loadMoreFail();
                                    ll_nodata_page.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A project without alarm devices shows the no-data page and a zero count.
                            ll_nodata_page.setVisibility(View.VISIBLE);
                            tv_police_device_num.setText("0台");
                        }
                    }
                }
            }

            @Override
            public void onFail(String message) {
                // A failed later page steps loadMorePage back and puts the adapter in its retry
                // state. A failed first page shows the no-data page.
                if (loadMorePage > 1) {
                    loadMorePage--;
                    RvBAdapter.loadMoreFail();
                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                }
                LogUtils.e(CustomCrashUtils.TAG, "=========" + message);
            }
        });

    }

    /**
     * Adapter
     */

    private void adapter() {

        // Built over the current list reference, which may be null before the first response;
        // later responses rebind through setNewData.
        RvBAdapter = new RvBAdapter(R.layout.item_main_alarm, list);
        rv_alarm_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        RvBAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e(CustomCrashUtils.TAG, "点击条目: " + position + "----userName:------- " + list.get(position));
            }
        });
        RvBAdapter.setLoadMoreView(new CustomLoadMoreView());

        RvBAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 800 ms before deciding. A full page (list.size() at least loadMoreCount)
                // means more rows may exist, so the next page is fetched; otherwise load-more
                // ends. Because this reads list.size(), list must be non-null by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list.size() >= loadMoreCount) {
                            loadMorePage = loadMorePage + 1;
                            getPoliceDevicePageByProjectId(id);
                        } else {
                            // 数据加载完毕
                            RvBAdapter.loadMoreEnd();
                        }
                    }
                }, 800);
            }
        }, rv_alarm_list);
        rv_alarm_list.setAdapter(RvBAdapter);


    }

    /**
     * Binds one alarm device row; its button opens the web view for that device using the row plus
     * the loaded project detail.
     */
    class RvBAdapter extends BaseQuickAdapter<patrolPoliceListEty.RecordsDTO, BaseViewHolder> {

        public RvBAdapter(int layoutResId, List<patrolPoliceListEty.RecordsDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, patrolPoliceListEty.RecordsDTO alarm) {
            helper.setText(R.id.tv_builing, alarm.getProjectName());
            helper.setText(R.id.tv_address, alarm.getAddress());
            helper.setText(R.id.tv_alarm, alarm.getDeviceName());
            helper.setText(R.id.tv_time, alarm.getLastPoliceTime());
            // 跳转设备
            BiscuitLinearLayout bll_btn = helper.getView(R.id.bll_btn);
            bll_btn.setOnClickListener(view -> {
                // Project fields come from getProjectBuIdEty, so the button does nothing until
                // getProjectById has succeeded.
                if (getProjectBuIdEty == null) {
                    return;
                }
                deviceTreeEty.ChildrenDTO childrenDTOS = new deviceTreeEty.ChildrenDTO();
                // typeUrl policeItem and the DTO are packed together and passed to
                // WebviewActivity. Device fields come from the row and address fields from the
                // project detail, and both project address setters get the same address.
                childrenDTOS.setTypeUrl("policeItem");
                getFactoryProjectDevicePoliceEty.RecordsDTO dto = new getFactoryProjectDevicePoliceEty.RecordsDTO();
                dto.setAreaAddress(getProjectBuIdEty.getAreaAddress());
                dto.setCodeAddress(getProjectBuIdEty.getCodeAddress());
                dto.setDeviceId(alarm.getDeviceId());
                dto.setDeviceName(alarm.getDeviceName());
                dto.setPoliceAddress(alarm.getAddress());
                dto.setProject2Address(getProjectBuIdEty.getAddress());
                dto.setProjectAddress(getProjectBuIdEty.getAddress());
                dto.setProjectId(alarm.getProjectId());
                dto.setProjectName(alarm.getProjectName());
                dto.setSerialNo(alarm.getSerialNo());
                childrenDTOS.setDaTADTOS(dto);
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, childrenDTOS);
            });


        }

    }


    /**
     * Loads the project header. Only code 0 with non-null data is applied, and the result is kept
     * for navigation and row jumps. Failures are only logged, which leaves both of those returning
     * early.
     */
    private void getProjectById(String id) {
        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).getProjectById(id), new RetrofitPresenter.IResponseListener<BaseResponse<getProjectBuIdEty>>() {
            @Override
            public void onSuccess(BaseResponse<getProjectBuIdEty> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        getProjectBuIdEty = new getProjectBuIdEty();
                        getProjectBuIdEty = response.getData();
                        getProjectBuIdEty.getName();
                        tv_prej_name.setText(getProjectBuIdEty.getName());
                        tv_address.setText(getProjectBuIdEty.getAddress());
                        tv_areaAddress.setText(getProjectBuIdEty.getAreaAddress());

                    }
                }
            }

            @Override
            public void onFail(String message) {
                LogUtils.e(CustomCrashUtils.TAG, "=========" + message);
            }
        });

    }

    //-------------底部弹窗选择地图种类---------------//
    private void showPopupWindow(View view) {
        LinearLayout ll_bg;
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.jump_map_dialog, null, false);
        ll_bg = contentView.findViewById(R.id.popup_window);
        // 设置按钮的点击事件
        Button btn_baidu = ll_bg.findViewById(R.id.btn_baidu);
        Button btn_gaode = ll_bg.findViewById(R.id.btn_gaode);
        Button btn_tenxun = ll_bg.findViewById(R.id.btn_tenxun);
        Button btn_select_cancel = ll_bg.findViewById(R.id.btn_select_cancel);

        // All four buttons share the same listener class, which dispatches on the clicked view's
        // id.
        btn_baidu.setOnClickListener(new PopupWindowClickListener());
        btn_gaode.setOnClickListener(new PopupWindowClickListener());
        btn_tenxun.setOnClickListener(new PopupWindowClickListener());
        btn_select_cancel.setOnClickListener(new PopupWindowClickListener());
        // The popup is focusable (last argument), full width and wrap-content height.
        // addBackground must come after this line because it registers the dismiss listener on
        // this popup.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置点击窗口外边窗口消失
        mPopupWindow.setOutsideTouchable(true);
        // 设置popWindow背景变暗
        addBackground();

        mPopupWindow.setAnimationStyle(R.style.SelectAnim);
        // 透明背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //设置背景变暗，弹窗关闭时恢复
    private void addBackground() {
        // The dim is undone only in onDismiss, so every path that closes the popup restores full
        // alpha.
        bll_bg.setAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                bll_bg.setAlpha(1f);
            }
        });
    }

    class PopupWindowClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Every map branch dismisses the popup first, then checks that the target app's
            // package is installed and shows a toast if it is not.
            switch (v.getId()) {
                case R.id.btn_baidu:
                    mPopupWindow.dismiss();
                    // Only this branch converts coordinates. gcj02tobd09 takes lng then lat, and
                    // element 1 is written before element 0 in the latlng destination.
                    double[] baiduLngLat = MapsUtils.gcj02tobd09(lng, lat);
                    if (MapsUtils.isInstallApk(getContext(), "com.baidu.BaiduMap")) {
                        try {
                            Intent intent = Intent.getIntent("intent://map/direction?" +
                                    "destination=latlng:" + baiduLngLat[1] + "," + baiduLngLat[0] + "|name:" + getProjectBuIdEty.getAddress() + // 终点
                                    "&mode=driving&region=" +"&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            getActivity().startActivity(intent); // 启动调用
                        } catch (URISyntaxException e) {
                            Log.e("goError",e.getMessage());
                        }
                    } else {
                        ToastUtils.showCenterToast(getContext(), "您尚未安装百度地图");
                    }
                    break;
                case R.id.btn_gaode:
                    mPopupWindow.dismiss();

                    if (MapsUtils.isInstallApk(getContext(), "com.autonavi.minimap")) {
                        try {
                            // This branch passes lat and lng unconverted and URI-encodes the
                            // project address as the place name; a bad URI is only logged.
                            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=&poiname=" + Uri.encode(getProjectBuIdEty.getAddress()) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
                            getActivity().startActivity(intent);
                        } catch (URISyntaxException e) {
                            Log.e("goError",e.getMessage());
                        }
                    } else {
                        ToastUtils.showCenterToast(getActivity(), "您尚未安装高德地图");
                    }

                    break;
                case R.id.btn_tenxun:
                    mPopupWindow.dismiss();
                    if (MapsUtils.isInstallApk(getContext(), "com.tencent.map")) {
                        // Coordinates are again unconverted, passed as tocoord lat,lng. This
                        // branch starts the activity from getContext() and needs no catch, since
                        // Uri.parse does not throw URISyntaxException.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord=" + lat + "," + lng + "&policy=0&referer=appName"));
                        getContext().startActivity(intent);
                    } else {
                        ToastUtils.showCenterToast(getActivity(), "您尚未安装腾讯地图");
                    }
                    break;
                case R.id.btn_select_cancel:
                    // Cancel only closes the popup; its dismiss listener restores the background.
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    break;
            }
        }
    }

}
