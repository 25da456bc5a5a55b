/*
 * Bottom sheet for one project, whose id comes from the "id" argument. It shows the project's name
 * and addresses from getProjectById and a paged list of its alarm devices from
 * getPoliceDevicePageByProjectId, both fetched through RetrofitPresenter and PatrolService.
 * loadData binds the views, requests the project and builds the list. onResume runs after
 * loadData; it resets the list to page 1 and requests the project and the first device page again.
 * The list, the page counter and the loaded project are shared by the response callbacks, the
 * load-more listener and the click handlers. The navigation icon opens a popup that offers three
 * external map apps for routing to the project's coordinates.
 */
package com.example.brjapp.mvp.factory.view.dialogs;

import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.constant.CustomCrashUtils;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.model.patrol.getFactoryProjectDevicePoliceEty;
import com.example.brjapp.mvp.factory.model.patrol.getProjectBuIdEty;
import com.example.brjapp.mvp.factory.model.patrol.paramGetDataEty;
import com.example.brjapp.mvp.factory.model.patrol.patrolPoliceListEty;
import com.example.brjapp.mvp.factory.model.project.RecordsProject;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.PatrolService;
import com.example.brjapp.mvp.factory.view.activity.ItemInfoActivity;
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

public class CheckInfoDialog extends BaseBottomSheetDialog {

    TextView tv_prej_name;
    TextView tv_address;
    TextView tv_areaAddress;
    TextView tv_police_device_num;
    RecordsProject recordsProject;
    String id;
    TextView tv_prj_info;
    ImageView iv_navigation;

    FrameLayout bll_bg;

    /**
     * Project from the last successful getProjectById response; it stays null until then, and the
     * navigation click checks it before use.
     */
    getProjectBuIdEty getProjectBuIdEty;


    @Override
    public void onResume() {
        super.onResume();
        // id is set in loadData, which runs earlier. On first show list is still null, so the
        // first page response replaces it; on later resumes the cleared list is refilled from page
        // 1.
        if (id != null) {
            if (list != null) {
                list.clear();
            }
            loadMorePage = 1;
            getProjectById(id);
            getPoliceDevicePageByProjectId(id);
            // A new adapter is built around the current list reference each time, because a
            // response may have replaced the list object.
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

    RecyclerView rv_alarm_list;
    List<patrolPoliceListEty.RecordsDTO> list;
    LinearLayout ll_nodata_page;
    /**
     * Page number sent as "current". It is raised before each load-more request and lowered again
     * when that page fails or comes back empty.
     */
    private int loadMorePage = 1;
    /**
     * Page size sent as "size"; load-more asks for another page only once at least this many items
     * are listed.
     */
    private int loadMoreCount = 10;

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // The parameter holds the fragment arguments, so "id" is the project id the dialog was
        // shown with.
        id = savedInstanceState.getString("id");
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
            // Only the project is requested here; the device list is first requested from
            // onResume.
            getProjectById(id);

            adapter();
            // Opens ItemInfoActivity with a record that carries only the project id.
            tv_prj_info.setOnClickListener(v -> {
                recordsProject = new RecordsProject();
                recordsProject.setId(id);
                IntentUtil.get().goActivity(getContext(), ItemInfoActivity.class, recordsProject);
            });
            iv_navigation.setOnClickListener(v -> {
                if (getProjectBuIdEty == null) {
                    return;
                }
                //经纬度
                String longiLatitude = getProjectBuIdEty.getLongiLatitude();
                if (longiLatitude == null || longiLatitude.equals("")) {
                    ToastUtils.showCenterToast(getContext(), "当前项目没有经纬度");
                } else {
                    // The stored value is "longitude,latitude": "120.5,30.2" gives lng 120.5 and
                    // lat 30.2, kept in fields for the popup's buttons.
                    String[] parts = longiLatitude.split(",");
                    Log.i("------", parts[0]);
                    lat = Double.parseDouble(parts[1]);
                    lng = Double.parseDouble(parts[0]);
                    latLng = new LatLng(lat, lng);
                    showPopupWindow(getView());
                }
            });
        }


    }

    private void getPoliceDevicePageByProjectId(String projectId) {
        paramGetDataEty dataEty = new paramGetDataEty();
        dataEty.setProjectId(projectId);

        // The body is the JSON form of {current: page, param: {projectId}, size: 10}.
        Map map = new HashMap();
        map.put("current", loadMorePage);
        map.put("param", dataEty);
        map.put("size", loadMoreCount);

        LogUtils.e(CustomCrashUtils.TAG, "--------------" + map.toString());
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).getPoliceDevicePageByProjectId(body), new RetrofitPresenter.IResponseListener<BaseResponse<patrolPoliceListEty>>() {
            @Override
            public void onSuccess(BaseResponse<patrolPoliceListEty> data) {

                // This endpoint counts code 1 as success, while getProjectById checks for code 0.
                if (data.getCode() == 1 && data.getData() != null) {
                    if (data.getData().getTotal() > 0) {
                        tv_police_device_num.setText(data.getData().getTotal() + "台");
                        if (data.getData().getRecords().size() > 0) {
                            // Appends while fewer items are listed than the total: with a total of
                            // 25 and 10 listed, page 2 adds 10 more to make 20. A null list on
                            // first load, or one already at the total, is replaced by this page
                            // instead.
                            if (list != null && list.size() < data.getData().getTotal()) {
                                LogUtils.e(CustomCrashUtils.TAG, "-----------list != null && list.size() > 0----------");
                                RvBAdapter.loadMoreComplete();
                                list.addAll(data.getData().getRecords());
                            } else {
                                LogUtils.e(CustomCrashUtils.TAG, "-----------list ====== null && list.size() < 0----------");
                                list = data.getData().getRecords();
                                RvBAdapter.loadMoreEnd();
                            }
                            // setNewData hands the adapter the list reference, which may have just
                            // been replaced.
                            RvBAdapter.setNewData(list);
                            RvBAdapter.loadMoreComplete();
                            ll_nodata_page.setVisibility(View.GONE);
                        } else {
                            // An empty page after items are already listed marks the end, and the
                            // counter returns to the last page that had data; with nothing listed,
                            // the load is marked failed and the no-data view is shown.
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
                        // A project without alarm devices shows the no-data view and a zero count.
                        ll_nodata_page.setVisibility(View.VISIBLE);
                        tv_police_device_num.setText("0台");
                    }
                }
            }
            @Override
            public void onFail(String errorMsg) {
                // Items already listed stay in place; a failed later page is marked failed and
                // its page number undone, and only a failed first page shows the no-data view.
                if (loadMorePage > 1) {
                    loadMorePage--;
                    RvBAdapter.loadMoreFail();
                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                }
                LogUtils.e(CustomCrashUtils.TAG, "=========" + errorMsg);
            }
        });
    }

    /**
     * Binds a fresh adapter to the RecyclerView, with load-more triggered by scrolling
     * rv_alarm_list and shown through CustomLoadMoreView.
     */
    private void adapter() {
        RvBAdapter = new RvBAdapter(R.layout.item_main_alarm, list);
        rv_alarm_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        RvBAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item clicks only log the position and the record.
                LogUtils.e(CustomCrashUtils.TAG, "点击条目: " + position + "----userName:------- " + list.get(position));
            }
        });

        RvBAdapter.setLoadMoreView(new CustomLoadMoreView());
        RvBAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After 800 ms the next page is requested only if at least a full page is listed;
                // with 7 items the list is ended instead.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list.size() >= loadMoreCount) {
                            loadMorePage++;
                            getPoliceDevicePageByProjectId(id);
                        } else {
                            RvBAdapter.loadMoreEnd();
                        }

                    }
                }, 800);
            }
        }, rv_alarm_list);
        rv_alarm_list.setAdapter(RvBAdapter);
    }

    private void getProjectById(String projectId) {

        // The response fills the header and stores the project used by navigation and by the
        // device buttons.
        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).getProjectById(projectId), new RetrofitPresenter.IResponseListener<BaseResponse<getProjectBuIdEty>>() {

            @Override
            public void onSuccess(BaseResponse<getProjectBuIdEty> data) {
                // Success here is code 0; any other code leaves the header and the stored project
                // unchanged.
                if (data.getCode() == 0 && data.getData() != null) {
                    getProjectBuIdEty = new getProjectBuIdEty();
                    getProjectBuIdEty = data.getData();
                    String name = getProjectBuIdEty.getName();
                    tv_prej_name.setText(getProjectBuIdEty.getName());
                    tv_address.setText(getProjectBuIdEty.getAddress());
                    tv_areaAddress.setText(getProjectBuIdEty.getAreaAddress());
                }

            }

            // Failures are ignored, so the header text and getProjectBuIdEty keep their previous
            // values.
            @Override
            public void onFail(String errorMsg) {

            }
        });

    }

    /**
     * Coordinates parsed by the navigation click and read by each map button.
     */
    double lat;
    double lng;
    LatLng latLng;

    PopupWindow mPopupWindow;

    /**
     * Inflates the map chooser and routes its four buttons to PopupWindowClickListener. It shows
     * the popup full-width at the bottom of the given view; the popup is focusable, and a touch
     * outside closes it.
     */
    private void showPopupWindow(View view) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.jump_map_dialog, null, false);
        LinearLayout pop_layout = layout.findViewById(R.id.popup_window);
        Button remove_album = pop_layout.findViewById(R.id.btn_baidu);
        Button select_photo = pop_layout.findViewById(R.id.btn_gaode);
        Button select_musk = pop_layout.findViewById(R.id.btn_tenxun);
        Button cancel = pop_layout.findViewById(R.id.btn_select_cancel);

        remove_album.setOnClickListener(new CheckInfoDialog.PopupWindowClickListener());
        select_photo.setOnClickListener(new CheckInfoDialog.PopupWindowClickListener());
        select_musk.setOnClickListener(new CheckInfoDialog.PopupWindowClickListener());
        cancel.setOnClickListener(new CheckInfoDialog.PopupWindowClickListener());
        mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);

        // Must come after mPopupWindow is created, since addBackground sets the dismiss listener
        // on it.
        addBackground();
        mPopupWindow.setAnimationStyle(R.style.SelectAnim);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //背景变为半透明
    private void addBackground() {
        // Dims the dialog content while the popup is open. The dismiss listener restores full
        // opacity, whether the popup closes through a button or an outside touch.
        bll_bg.setAlpha(0.5f);//0.0-1.0
        //pop窗口关闭监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bll_bg.setAlpha(1.0f);//0.0-1.0
            }
        });
    }


    /**
     * Handles the four popup buttons by view id. Each map choice first dismisses the popup, then
     * launches that app only if its package is installed, and otherwise shows a toast.
     */
    class PopupWindowClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_baidu://百度地图
                    mPopupWindow.dismiss();
                    // MapsUtils.gcj02tobd09 takes longitude first. Its result is read back with
                    // index 1 as latitude and index 0 as longitude for the destination.
                    double[] latings = MapsUtils.gcj02tobd09(lng, lat);
                    if (MapsUtils.isInstallApk(getContext(), "com.baidu.BaiduMap")) {
                        // Intent.getIntent parses the intent: URI into an Intent aimed at the
                        // app's package; a malformed URI is only logged.
                        try {
                            //纬度,经度
                            Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                                    + latings[1] + "," + latings[0] + "|name:" + getProjectBuIdEty.getAddress() +
                                    "&mode=driving&region=&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            getActivity().startActivity(intent);
                        } catch (URISyntaxException e) {
                            Log.e("goError", e.getMessage());
                        }


                    } else {
                        ToastUtils.showCenterToast(getContext(), "您尚未安装百度地图");
                    }
                    break;
                case R.id.btn_gaode://高德地图
                    mPopupWindow.dismiss();
                    if (MapsUtils.isInstallApk(getContext(), "com.autonavi.minimap")) {
                        // This app gets the parsed coordinates unconverted, with the address
                        // URI-encoded as the point name.
                        try {
                            //纬度,经度
                            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=&poiname=" + Uri.encode(getProjectBuIdEty.getAddress()) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
                            getActivity().startActivity(intent);
                        } catch (URISyntaxException e) {
                            Log.e("goError", e.getMessage());
                        }

                    } else {
                        ToastUtils.showCenterToast(getActivity(), "您尚未安装高德地图");
                    }

                    break;
                case R.id.btn_tenxun://腾讯地图
                    mPopupWindow.dismiss();
                    if (MapsUtils.isInstallApk(getContext(), "com.tencent.map")) {
                        // A plain VIEW intent with the destination as "lat,lng", started from
                        // getContext; no exception is caught here.
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("qqmap://map/routeplan?type=drive"
                                        + "&from=" + "" + "&fromcoord="
                                        + ""
                                        + "&to=" + "目的地" + "&tocoord="
                                        + lat
                                        + "," + lng
                                        + "&policy=0&referer=appName"));
                        getContext().startActivity(intent);
                    } else {
                        ToastUtils.showCenterToast(getActivity(), "您尚未安装腾讯地图");
                    }

                    break;
                case R.id.btn_select_cancel:
                    // Cancel only dismisses, and the dismiss listener set in addBackground
                    // restores the background.
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This field shares the inner class's name. In expressions such as RvBAdapter.loadMoreEnd(),
     * Java resolves the name to this field, so those calls act on the current adapter instance.
     */
    private RvBAdapter RvBAdapter;

    /**
     * Binds each alarm device record to item_main_alarm, showing the project name, the address,
     * the device name and the last alarm time.
     */
    class RvBAdapter extends BaseQuickAdapter<patrolPoliceListEty.RecordsDTO, BaseViewHolder> {

        public RvBAdapter(int layoutResId, @Nullable List<patrolPoliceListEty.RecordsDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, patrolPoliceListEty.RecordsDTO item) {
            helper.setText(R.id.tv_builing, item.getProjectName());
            helper.setText(R.id.tv_address, item.getAddress());
            helper.setText(R.id.tv_alarm, item.getDeviceName());
            helper.setText(R.id.tv_time, item.getLastPoliceTime());
            BiscuitLinearLayout bll_btn = helper.getView(R.id.bll_btn);
            // Opens the web view with a record that merges this device's fields with the loaded
            // project's addresses. Nothing happens until getProjectBuIdEty is loaded.
            bll_btn.setOnClickListener(v -> {
                if (getProjectBuIdEty == null) {
                    return;
                }
                // WebviewActivity receives the typeUrl "policeItem" together with this record:
                // project-level addresses come from the loaded project, and device fields come
                // from this row.
                deviceTreeEty.ChildrenDTO childrenDTO = new deviceTreeEty.ChildrenDTO();
                childrenDTO.setTypeUrl("policeItem");
                getFactoryProjectDevicePoliceEty.RecordsDTO recordsDTO = new getFactoryProjectDevicePoliceEty.RecordsDTO();
                recordsDTO.setAreaAddress(getProjectBuIdEty.getAreaAddress());
                recordsDTO.setCodeAddress(getProjectBuIdEty.getCodeAddress());
                recordsDTO.setDeviceId(item.getDeviceId());
                recordsDTO.setDeviceName(item.getDeviceName());
                recordsDTO.setPoliceAddress(item.getAddress());
                recordsDTO.setProject2Address(getProjectBuIdEty.getAddress());
                recordsDTO.setProjectAddress(getProjectBuIdEty.getAddress());
                recordsDTO.setProjectId(item.getProjectId());
                recordsDTO.setProjectName(item.getProjectName());
                recordsDTO.setSerialNo(item.getSerialNo());

                childrenDTO.setDaTADTOS(recordsDTO);
                IntentUtil.get().goActivity(mContext, WebviewActivity.class, childrenDTO);
            });

        }

    }
}
