/*
 * Lists the user's bound devices for renewal, page by page, with three summary counters, a search
 * box, per-row and select-all checkboxes, and a button that opens a renewal dialog for the chosen
 * devices. initView registers for EventBus, asks for the first page, builds the adapter, wires the
 * search box and loads the counters. The paging fields loadMorePage and loadMoreCount and the
 * shared list are read and written by the request callbacks, the load-more listener and the
 * checkbox handlers. A search or a "REQUEST_DEVICE_RENEW_LIST" event clears the list, resets
 * paging to page 1 with size 10, requests again and rebuilds the adapter.
 */
package com.example.brjapp.mvp.agents.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.example.brjapp.mvp.agents.model.finance.renewalStaticEty;
import com.example.brjapp.mvp.factory.model.finance.services.device.ServiceRenewListEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.FinanceService;
import com.example.brjapp.mvp.agents.view.dialogs.DeviceRenewDialog;
import com.google.gson.Gson;
import com.lorbebex.biscuit.widget.base.BiscuitEdittext;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.ImgUtils;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ProgressDialogUtil;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.UiUtils;
import com.dratetra.mall.common.widgets.CustomLoadMoreView;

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

//设备续费
public class DeviceRenewActivity extends BaseActivity {

    //搜索设备
    @ViewInject(R.id.bet_device_search)
    private BiscuitEdittext bet_device_search;
    //返回
    @ViewInject(R.id.iv_right)
    private ImageView iv_right;
    //即将过期设备
    @ViewInject(R.id.tv_exprie_count)
    private TextView tv_exprie_count;
    //本周过期设备
    @ViewInject(R.id.tv_week_expire_count)
    private TextView tv_week_expire_count;
    //设备总数
    @ViewInject(R.id.tv_device_total)
    private TextView tv_device_total;
    //全选
    @ViewInject(R.id.cb_device_all)
    private CheckBox cb_device_all;
    //设备列表
    @ViewInject(R.id.rv_device_renew_info)
    private RecyclerView rv_device_renew_info;
    /**
     * Adapter over list; it is replaced with a new instance on every refresh, so it must be
     * rebuilt whenever list is reset.
     */
    DataAdapter dataAdapter;
    /**
     * Rows loaded so far across all pages; null until the first non-empty page arrives, then grown
     * by addAll on later pages.
     */
    List<ServiceRenewListEty.RecordsDTO> list;
    /**
     * Row last picked through the item child click handler.
     */
    ServiceRenewListEty.RecordsDTO dataCheck;
    //空页面
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;
    //确认续费
    @ViewInject(R.id.btv_confirm_pay)
    private BiscuitTextView btv_confirm_pay;


    /**
     * 1-based page number sent as "current"; it is raised before each load-more request and
     * lowered again when that page is empty or fails.
     */
    private int loadMorePage = 1;
    /**
     * Page size sent as "size"; also the threshold the load-more listener compares list.size()
     * against.
     */
    private int loadMoreCount = 10;
    /**
     * Position last picked through the child click handler; -1 means none yet, so the first click
     * always counts as a change.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device_renew;
    }

    @Override
    protected void initListener() {
        super.initListener();
        cb_device_all.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        btv_confirm_pay.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // The response callbacks call dataAdapter, so adapter() must already have run by the time
        // a response is handled.
        getDeviceList(bet_device_search.getText().toString());
        //适配器
        adapter();
        // 搜索设备
        searchDevice();
        //获取设备数据
        getDeviceCount();
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent messageEvent){
        LogUtils.e(TAG,"============="+messageEvent.getMessage());
        // Rebuilds the screen when another component posts this message, following the same reset
        // steps as a search.
        if ("REQUEST_DEVICE_RENEW_LIST".equals(messageEvent.getMessage())){
            //重新请求刷新界面
            getDeviceCount();
            if (list != null) {
                list.clear();
            }
            loadMorePage = 1;
            loadMoreCount = 10;
            getDeviceList(bet_device_search.getText().toString());
            //适配器
            adapter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in initView; checking first avoids unregistering an object that was
        // never registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    //获取设备显示数据
    private void getDeviceCount() {
        // Fills the three counters only when the code is 1 and data is present; on failure or any
        // other code the previous text stays.
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class)
                        .getRenewalStatistics(1),
                new RetrofitPresenter.IResponseListener<BaseResponse<renewalStaticEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<renewalStaticEty> result) {
                        if (result.getCode() == 1) {
                            if (result.getData() != null) {
                                tv_exprie_count.setText(result.getData().getExpireDeviceNum());
                                tv_week_expire_count.setText(result.getData().getExpireInWeekNum());
                                tv_device_total.setText(result.getData().getDeviceTotalNum());
                            }
                        }
                    }
                    @Override
                    public void onFail(String error) {

                    }
                }
        );
    }

    //设备列表
    private void getDeviceList(String productName) {
        // Builds a JSON body of the form {"current":page,"param":{"projectName":search
        // text,"hasBingding":"1"},"size":count}, so the search text is sent as projectName.
        Map<String, Object> mapL = new HashMap<>();
        mapL.put("projectName", productName);
        mapL.put("hasBingding", "1");

        Map<String, Object> params = new HashMap<>();
        //页数
        params.put("current", loadMorePage);
        params.put("param", mapL);
        //条数
        params.put("size", loadMoreCount);
        LogUtils.e(TAG,"--------------"+params.toString());
        String s = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json"), s);
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).getdeviceListRenew(requestBody),
                new RetrofitPresenter.IResponseListener<BaseResponse<ServiceRenewListEty>>() {
                    @Override
                    public void onSuccess(BaseResponse<ServiceRenewListEty> result) {
                        // Branches on whether the page has records and whether rows were already
                        // loaded. Example: the first request returns 10 records while list is
                        // null, so list takes them and the empty view is hidden. A later page-2
                        // request that returns 0 records while list has 10 ends load-more and
                        // drops loadMorePage from 2 back to 1.
                        if (result.getCode()==1 && result.getData()!=null) {
                                //判断当前list集合中是否有数据，有数据代表是加载，无数据代表初始化
                                if (result.getData().getRecords().size() > 0) {
                                    // A non-empty list means this response is a further page, so
                                    // its records are appended rather than replacing the list.
                                    if (list != null && list.size() > 0) {
                                        LogUtils.e(TAG,"-----------list != null && list.size() > 0----------");
                                        dataAdapter.loadMoreComplete();
                                        //list集合中添加请求回来的集合数据
                                        list.addAll(result.getData().getRecords());
                                    } else {
                                        LogUtils.e(TAG,"-----------list ====== null && list.size() < 0----------");
                                        //如果为空，则赋值刷新
                                        list = result.getData().getRecords();
                                        dataAdapter.loadMoreEnd();
                                    }
                                    //更新加载更多数据
                                    dataAdapter.setNewData(list);
                                    //本次加载完成
                                    dataAdapter.loadMoreComplete();
                                    //当界面不为空，隐藏空白页面
                                    ll_nodata_page.setVisibility(View.GONE);
                                } else {
                                    //如果没有数据回来后但是当前的list数据有值
                                    if (list != null && list.size() > 0) {
                                        //没有更多数据
                                        dataAdapter.loadMoreEnd();
                                        //当前页数自减
                                        loadMorePage--;
                                        //当界面不为空，隐藏空白页面
                                        ll_nodata_page.setVisibility(View.GONE);
                                    } else {
                                        //没有数据并且之前的页面初始化也是null，代表整个数据加载都为null，出现错误item
                                        dataAdapter.loadMoreFail();
                                        //显示空白页面
                                        ll_nodata_page.setVisibility(View.VISIBLE);
                                    }
                                }
                        }else{
                            // A non-1 code or null data on a later page rolls the page number back
                            // and marks the load as failed, so the next attempt asks for the same
                            // page again. On page 1 the empty view is shown instead.
                            if (loadMorePage > 1) {
                                //当前页数自减
                                loadMorePage--;
                                dataAdapter.loadMoreFail();
                            } else {
                                //没有数据显示空白界面
                                ll_nodata_page.setVisibility(View.VISIBLE);
                            }
                            ProgressDialogUtil.dismissProgressDialog();
                        }
                    }
                    @Override
                    public void onFail(String error) {
                        LogUtils.e(TAG,"========="+error);
                        // Transport failure follows the same rule: roll back and mark the load
                        // failed after page 1, or show the empty view on page 1.
                        if (loadMorePage > 1) {
                            //当前页数自减
                            loadMorePage--;
                            dataAdapter.loadMoreFail();
                        } else {
                            //显示空白页面
                            ll_nodata_page.setVisibility(View.VISIBLE);
                        }
                    }

                });

    }

    //适配器
    private void adapter() {
        // list may still be null here; the adapter receives the list later through setNewData in
        // the response callback.
        dataAdapter = new DataAdapter(R.layout.item_device_cart, list);
        //create layout
        LinearLayoutManager mmLLayoutManage = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_device_renew_info.setLayoutManager(mmLLayoutManage);
        //set item click listen
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e(TAG, "点击条目: " + position+"----userName:------- "+list.get(position));
            }
        });
        //set load more
        dataAdapter.setLoadMoreView(new CustomLoadMoreView());
        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 800 ms before deciding whether to fetch. The no-argument Handler posts to
                // the looper of the thread that created it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Compares the total number of loaded rows, not the size of the last page.
                        // Example: a first page of 7 rows with loadMoreCount 10 gives 7 < 10, so
                        // load-more ends without a request. With 10 rows loaded, page 2 is
                        // requested.
                        if (list.size() >= loadMoreCount) {
                            //load more data
                            loadMorePage++;
                            getDeviceList(bet_device_search.getText().toString());
                        } else {
                            dataAdapter.loadMoreEnd();
                        }
                    }
                }, 800);
            }
        }, rv_device_renew_info);
        //set adapter
        rv_device_renew_info.setAdapter(dataAdapter);
        // Child clicks come only from cb_device_chose, registered in convert. When the position
        // differs from the last pick, this stores it in the adapter's choiceNum and in
        // selectedPosition, keeps the row in dataCheck and redraws all rows.
        dataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //点击选择项
            if (selectedPosition!=position) {
                dataCheck = new ServiceRenewListEty.RecordsDTO();
                //清除条目之前选中的条目
                dataAdapter.clearOtherChecked(position);
                //赋值选中的条目
                selectedPosition = position;
                //检索对应条目数据
                dataCheck = list.get(selectedPosition);
                //更新条目
                dataAdapter.notifyDataSetChanged();
            }
        });
    }

    //搜索设备
    private void searchDevice() {
        // Reacts only to an Enter key-down event. When the IME sends its action without a
        // KeyEvent, event is null and false is returned, so nothing is searched.
        bet_device_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        //隐藏软件盘
                        UiUtils.closeKeybord(bet_device_search, mContext);
                        //获取数据
                        getDeviceCount();
                        // The list is cleared and paging reset before the request so that the
                        // response is handled as a first page and replaces the rows.
                        if (list != null) {
                            list.clear();
                        }
                        loadMorePage = 1;
                        loadMoreCount = 10;
                        getDeviceList(bet_device_search.getText().toString());
                        //适配器
                        adapter();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back icon closes the screen, the select-all box applies its state to every row, and
        // the confirm button collects the selected rows, checks their device types and opens the
        // dialog.
        switch (v.getId()){
            case R.id.iv_right:
                finish();
                break;
                //全选的模块
            case R.id.cb_device_all:
                checkDataAll();
                //判断是否选中
                if (cb_device_all.isChecked()){
                    LogUtils.e(TAG,"全选");
                }else{
                    LogUtils.e(TAG,"全取消");
                }
                break;
                //设备续费的按钮
            case R.id.btv_confirm_pay:
                //跳转并显示续费的弹框
                Bundle b = new Bundle();
                // Both lists receive the same selected rows; selectItemList goes to the dialog and
                // deviceTypeArrays is used for the type check.
                ArrayList<ServiceRenewListEty.RecordsDTO> selectItemList = new ArrayList<>();
                ArrayList<ServiceRenewListEty.RecordsDTO> deviceTypeArrays = new ArrayList<>();
                //检索所选然后传递数据
                if (list!=null){
                    for (ServiceRenewListEty.RecordsDTO dto : list) {
                        if (dto.isSelect) {
                            //加入所选的设备
                            selectItemList.add(dto);
                            //要判断选择设备类型是否一样
                            deviceTypeArrays.add(dto);
                        }
                    }
                }
                //是否相同的flags
                boolean flags = true;
                //循环判断所选是否一样
                for (int i=0;i<deviceTypeArrays.size();i++){
                    // Compares every pair of selected rows by getDeviceTypeId, and any mismatch
                    // clears flags. Example: type ids A, A, B give a mismatching pair (A, B), so
                    // flags becomes false. With no selection the loops do not run and flags stays
                    // true.
                    for (int j=0;j<deviceTypeArrays.size();j++){
                        //比较Equals
                        if (deviceTypeArrays.get(i).getDeviceTypeId()
                                .equals(deviceTypeArrays.get(j).getDeviceTypeId())){
                            LogUtils.e("-----","一样");
                        }else{
                            LogUtils.e("-----","不同");
                            flags = false;
                        }
                    }
                }
                //弹框判断
                if (flags){
                    // With matching types, an empty selection only shows a toast; otherwise the
                    // selected rows travel to DeviceRenewDialog under the key "dataList".
                    if (selectItemList.size()>0){
                        //出现弹框
                        b.putParcelableArrayList("dataList",selectItemList);
                        DeviceRenewDialog deviceRenewDialog = new DeviceRenewDialog();
                        //传递参数
                        deviceRenewDialog.showDialog(getSupportFragmentManager(),b,"DeviceRenewDialog");
                    }else{
                        ToastUtils.showCenterToast(DeviceRenewActivity.this,"当前还未选择续费设备");
                    }
                }else{
                    ToastUtils.showCenterToast(DeviceRenewActivity.this,"设备类型不一样");
                }
                break;
        }
    }

    //设备列表适配器
    class DataAdapter extends BaseQuickAdapter<ServiceRenewListEty.RecordsDTO, BaseViewHolder> {
        /**
         * Set by clearOtherChecked to the position picked through the child click handler; -1
         * until the first pick.
         */
        private int choiceNum = -1;

        public DataAdapter(int layoutResId, @Nullable List<ServiceRenewListEty.RecordsDTO> data) {
            super(layoutResId, data);
        }

        public void clearOtherChecked(int num) {
            this.choiceNum = num;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ServiceRenewListEty.RecordsDTO item) {
            //小图即封面
            ImageView iv_url = holder.getView(R.id.iv_url);
            holder.setText(R.id.tv_prj_name, item.getProjectName());
            // 使用Glide加载图片
            ImgUtils.setImageGlideNoCrop(getApplicationContext(), iv_url,
                    item.getResourcesUrl(),R.mipmap.iv_device_status);

            holder.setText(R.id.tv_address, item.getAddress());
            holder.setText(R.id.tv_device_name, item.getProductName());
            holder.setText(R.id.tv_device_serial_num, item.getSerialNo());
            holder.setText(R.id.tv_expire_time, item.getExpirationTime());



            holder.addOnClickListener(R.id.cb_device_chose);

            //选择设备
            CheckBox cb_device_chose = holder.getView(R.id.cb_device_chose);
            //判断是否需要显示选择框
            if (item.getHasBingding() == 0){
                cb_device_chose.setVisibility(View.INVISIBLE);
            }else{
                cb_device_chose.setVisibility(View.VISIBLE);
            }
            //设置条目
            cb_device_chose.setOnClickListener(v -> {
                if (cb_device_chose.isChecked()){
                    // Writes the new checkbox state into the record at this holder's position in
                    // the activity's list. Unchecking also clears the select-all box, because not
                    // every row is selected any more.
                    list.get(holder.getPosition()).isSelect = cb_device_chose.isChecked();
                }else{
                    list.get(holder.getPosition()).isSelect = cb_device_chose.isChecked();
                    unCheckDataAll();
                }
            });
            // Runs on every bind so that recycled row views show this record's isSelect rather
            // than a previous row's state. setChecked does not fire the click listener set above.
            cb_device_chose.setChecked(list.get(holder.getPosition()).isSelect);


        }
    }

    //全选设备
    private void checkDataAll() {
        // Copies the select-all state to every loaded row, including rows whose checkbox is
        // hidden, then redraws. Does nothing while list is null or empty.
        boolean isSelected = cb_device_all.isChecked();
        //遍历更新数据
        if (list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelect = isSelected;
            }
            dataAdapter.notifyDataSetChanged();
        }
    }

    //全取消设备
    private void unCheckDataAll() {
        // Only clears the select-all box; the rows' isSelect flags are left as they are.
        cb_device_all.setChecked(false);
    }


    //点击输入框以外区域时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN it hides the keyboard when isShouldHideInput reports that the touch calls
        // for it, then dispatches normally. Other actions go to the window first and fall back to
        // onTouchEvent when the window does not consume them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm!=null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


}
