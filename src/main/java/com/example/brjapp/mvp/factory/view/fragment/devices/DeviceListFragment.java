/*
 * Shows one paged device list for a single tab, filtered by the device type, project and serial
 * number passed in as arguments. initView reads the arguments, resets paging, sends the first
 * request through deviceData and attaches the adapter. The adapter's load-more callback raises
 * loadMorePage and calls deviceData again, which appends the returned records or ends paging. The
 * list is shared with the adapter and is either appended to or replaced by each response's
 * records, and the refresh timer is cancelled on pause, stop and destroy.
 */
package com.example.brjapp.mvp.factory.view.fragment.devices;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.devicelist.deviceDataEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.DeviceListService;
import com.example.brjapp.mvp.factory.view.adapter.DeviceAdapter;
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
     * A 1-based page number sent as current; it is stepped back when a further page returns
     * nothing or fails, so the next attempt asks for the same page again.
     */
    private int loadMorePage = 1;                               //页数
    /**
     * The page size sent as size, and also the count the list must reach before another page is
     * requested.
     */
    private int loadMoreCount = 10;                             //每页的数据数量
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Both values are in milliseconds: the timer first runs after 15 s and then every 15 s.
     */
    private static final int DELAY = 15000;
    private static final int PERIOD = 15000;

    /**
     * The data behind deviceAdapter; deviceData may replace this reference with the response's
     * records and then hands the new list to the adapter through setNewData.
     */
    List<deviceDataEty.RecordsDTO> list = new ArrayList<>();
    DeviceAdapter deviceAdapter;

    String deviceTypeId = "";
    String imei = "";
    String prjectId = "";


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            deviceTypeId = getArguments().getString("deviceTypeId");
            imei = getArguments().getString("imei");
            prjectId = getArguments().getString("prjectId");
        }

        // Resets paging so a recreated view starts again from page 1 with an empty list.
        list.clear();
        loadMorePage = 1;
        loadMoreCount = 10;
        deviceData();
        deviceAdapter();

        LogUtils.e("onResume","initview");
    }

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
    }

    private void deviceData() {
        // An empty or missing project id sends an empty projectIds array, which means no project
        // filter.
        List<String> projectIds = new ArrayList<>();
        if (prjectId != null && !prjectId.isEmpty()) {
            projectIds.add(prjectId);
        }

        Map<String, Object> param = new HashMap<>();
        param.put("deviceTypeId", deviceTypeId);                    //设备类型ID
        param.put("serialNo", imei);                             //设备序列号
        param.put("projectIds", projectIds);
        // The body takes the shape {current, size, param:{deviceTypeId, serialNo, projectIds}} and
        // is serialised to JSON with Gson. Example: page 2 of the all-types tab sends current 2,
        // size 10 and an empty deviceTypeId.
        Map<String, Object> map = new HashMap<>();
        map.put("current", loadMorePage);                          //页数
        map.put("param", param);
        map.put("size", loadMoreCount);                           //每页的数据数量
        LogUtils.e(TAG, "--------------" + map.toString());
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitPresenter.request(RetrofitPresenter.getProject(DeviceListService.class).getDeviceSimplePage(body), new RetrofitPresenter.IResponseListener<BaseResponse<deviceDataEty>>() {
            @Override
            public void onSuccess(BaseResponse<deviceDataEty> response) {
                if (response.getCode() == 1 && response.getData() != null) {
                    if (response.getData().getRecords().size() > 0) {                                   //判断获取的数据是否为空
                        // A non-empty list means this response is a further page, so its records
                        // are appended; otherwise it is the first page and replaces the list.
                        if (list != null && list.size() > 0) {
                            LogUtils.e(TAG, "-----------list != null && list.size() > 0----------");
                            deviceAdapter.loadMoreComplete();   //停止加载更多
                            list.addAll(response.getData().getRecords());
                        } else {
                            LogUtils.e(TAG, "-----------list ====== null && list.size() < 0----------");
                            list = response.getData().getRecords();
                            deviceAdapter.loadMoreEnd();                                       //加载全部的数据
                        }
                        deviceAdapter.setNewData(list);
                        deviceAdapter.loadMoreComplete();   //停止加载更多
                        ll_nodata_page.setVisibility(View.GONE);

                    } else {
                        // An empty page after earlier results means the end of the data, and the
                        // page number is stepped back to the last page that had records; an empty
                        // first page shows the no-data view.
                        if (list != null && list.size() > 0) {
                            deviceAdapter.loadMoreEnd();
                            loadMorePage--;
                            ll_nodata_page.setVisibility(View.GONE);
                        } else {
                            ll_nodata_page.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    //返回空
                    ll_nodata_page.setVisibility(View.VISIBLE);
                    ProgressDialogUtil.dismissProgressDialog();
                }

            }

            @Override
            public void onFail(String ex) {
                LogUtils.e(TAG, "=========" + ex.toString());
                // A failed further page marks load-more as failed and steps the page back so a
                // retry asks for it again; a failed first page shows the no-data view.
                if (list != null && list.size() > 0) {
                    deviceAdapter.loadMoreFail();
                    loadMorePage--;
                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void deviceAdapter() {
        deviceAdapter = new DeviceAdapter(R.layout.item_device, list);
        //瀑布流
        rv_device_list.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        deviceAdapter.setLoadMoreView(new CustomLoadMoreView());
        //加载更多
        deviceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Another page is requested only once at least a full page is loaded.
                        // Example: 7 records after page 1 end paging, while 10 records ask for
                        // page 2; after that the list holds at least 10 entries, so paging
                        // continues until a page comes back empty.
                        if (list.size() >= loadMoreCount) {
                            loadMorePage++;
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

    /**
     * Every PERIOD ms, on the Timer's own thread, clears the list, resets paging and fetches page
     * 1 again.
     */
    private void timeLoop2() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                LogUtils.e("qqq-------", "1");
                list.clear();
                loadMorePage = 1;
                loadMoreCount = 10;
                deviceData();

            }
        };
        mTimer.schedule(mTimerTask, DELAY, PERIOD);     //开始计时器
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LogUtils.e("onResume","onDestroyView");

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the repeating refresh when the fragment stops; a cancelled java.util.Timer cannot
        // be scheduled again, so timeLoop2 creates a new Timer on each call.
        if (mTimer != null) {
            mTimer.cancel();
        }
        LogUtils.e("onResume","onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("onResume","onPause");
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("onDestroy","onDestroy");
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
