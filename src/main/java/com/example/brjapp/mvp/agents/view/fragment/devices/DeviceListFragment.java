/*
 * Shows one filtered device list in a two-column staggered grid, loading ten records per page.
 * initView reads the type id, project id and serial-number filter from the arguments, resets
 * paging and calls deviceData. deviceData posts the filters and page number as JSON, then appends
 * or replaces the records when the reply arrives. The adapter's load-more callback advances
 * loadMorePage and calls deviceData again while the list holds at least a page's worth of records.
 * Empty or failed follow-up pages roll the counter back. timeLoop2 can schedule a full reload
 * every 15 seconds, and the timer is cancelled on pause, stop and destroy.
 */
package com.example.brjapp.mvp.agents.view.fragment.devices;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.devicelist.deviceDataEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.DeviceListService;
import com.example.brjapp.mvp.agents.view.adapter.DeviceAdapter;
import com.google.gson.Gson;
import com.dratetra.mall.common.base.BaseFragment;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.widgets.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class DeviceListFragment extends BaseFragment {
    @ViewInject(R.id.rv_device_list)
    private RecyclerView rv_device_list;
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;
    /**
     * Current page number, starting at 1. loadMoreCount is the page size sent as size.
     */
    private int loadMorePage = 1;
    private int loadMoreCount = 10;
    DeviceAdapter deviceAdapter;
    /**
     * Records shown by the adapter. The first page's records replace this list, and later pages
     * are appended to it.
     */
    List<deviceDataEty.RecordsDTO> list = new ArrayList<>();
    String deviceTypeId = "", imei = "", prjectId = "";
    /**
     * Both values are in milliseconds as passed to Timer.schedule: the first reload comes after 15
     * s, then one every 15 s.
     */
    private static final int PERIOD = 15000;
    private static final int DELAY = 15000;
    private Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            deviceTypeId = getArguments().getString("deviceTypeId");
            imei = getArguments().getString("imei");
            prjectId = getArguments().getString("prjectId");
        }
        // Paging state is reset each time the view is built, so a recreated page starts again from
        // page 1.
        list.clear();
        loadMorePage = 1;
        loadMoreCount = 10;
        deviceData();
        deviceAdapter();
    }

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_list;
    }

    /**
     * 获取设备管理列表数据
     */
    private void deviceData() {
        List<String> projectIds = new ArrayList<String>();
        // A null or empty project id yields an empty projectIds list rather than a list holding an
        // empty string.
        if (prjectId != null && !prjectId.isEmpty()) {
            projectIds.add(prjectId);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("deviceTypeId", deviceTypeId);
        param.put("serialNo", imei);
        param.put("projectIds", projectIds);
        // For the all-types tab with no filters, the second page sends current 2, size 10 and
        // param {deviceTypeId empty, serialNo empty, projectIds []}.
        Map<String, Object> map = new HashMap<>();
        map.put("current", loadMorePage);
        map.put("param", param);
        map.put("size", loadMoreCount);
        LogUtils.e(TAG, "--------------" + map.toString());
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        RetrofitPresenter.request(
                RetrofitPresenter.getProject(DeviceListService.class).getDeviceSimplePage(body),
                new RetrofitPresenter.IResponseListener<BaseResponse<deviceDataEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<deviceDataEty> bean) {
                        // A code other than 1, or null data, shows the empty page even when
                        // earlier records are on screen.
                        if (bean.getCode() == 1 && bean.getData() != null) {
                            if (bean.getData().getRecords().size() > 0) {
                                // If records already exist, this is a follow-up page and the new
                                // records are appended. Otherwise the reply's record list becomes
                                // the list itself.
                                if (list != null && list.size() > 0) {
                                    LogUtils.e(TAG, "-----------list != null && list.size() > 0----------");
                                    deviceAdapter.loadMoreComplete();
                                    list.addAll(bean.getData().getRecords());
                                } else {
                                    LogUtils.e(TAG, "-----------list ====== null && list.size() < 0----------");
                                    list = bean.getData().getRecords();
                                    deviceAdapter.loadMoreEnd();
                                }
                                // setNewData hands the list to the adapter again, both after
                                // appending and after the reference has been replaced.
                                deviceAdapter.setNewData(list);
                                deviceAdapter.loadMoreComplete();
                                ll_nodata_page.setVisibility(View.GONE);
                            } else {
                                if (list != null && list.size() > 0) {
                                    deviceAdapter.loadMoreEnd();
                                    // An empty follow-up page steps the counter back, so after
                                    // page 3 comes back empty, loadMorePage returns to 2.
                                    loadMorePage--;
                                    ll_nodata_page.setVisibility(View.GONE);
                                } else {
                                    ll_nodata_page.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ll_nodata_page.setVisibility(View.VISIBLE);
                            ProgressDialogUtil.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        LogUtils.e(TAG, "=========" + s.toString());
                        if (list != null && list.size() > 0) {
                            deviceAdapter.loadMoreFail();
                            // On failure the page counter is rolled back, so a later load-more
                            // asks for the same page again.
                            loadMorePage--;
                        } else {
                            ll_nodata_page.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    //列表适配器
    private void deviceAdapter() {
        deviceAdapter = new DeviceAdapter(R.layout.item_device, list);
        rv_device_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //设置加载动画
        deviceAdapter.setLoadMoreView(new CustomLoadMoreView());
        deviceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The check uses the whole list size after an 800 ms delay. Ten or more
                        // records advance to the next page, and fewer end loading: 7 records on
                        // page 1 stop paging, while 10 trigger page 2.
                        if (list.size() >= loadMoreCount) {
                            loadMorePage += 1;
                            deviceData();
                        } else {
                            deviceAdapter.loadMoreEnd();
                        }
                    }
                }, 800);
            }
        }, rv_device_list);
        rv_device_list.setAdapter(deviceAdapter);
    }

    //定时刷新列表
    private void timeLoop2() {
        // A new Timer is created on each call because a cancelled Timer cannot schedule tasks
        // again.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                LogUtils.e("qqq-------", "1");
                // This runs on the Timer's background thread, not the main thread, and restarts
                // the list from page 1 on each tick.
                list.clear();
                loadMorePage = 1;
                loadMoreCount = 10;
                deviceData();
            }
        };
        mTimer.schedule(mTimerTask, DELAY, PERIOD);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.e("onResume", "onDestroyView");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling stops future runs. onPause, onStop and onDestroy each do this, and the null
        // check covers the case where timeLoop2 never ran.
        if (mTimer != null) {
            mTimer.cancel();
        }
        LogUtils.e("onResume", "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("onResume", "onPause");
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("onDestroy", "onDestroy");
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
