/*
 * Shows a searchable, paged list of devices due for renewal, with three summary counters at the
 * top, a checkbox on each row, a select-all box, and a pay button that opens DeviceRenewDialog
 * with the chosen devices. initView registers with EventBus, requests the counters and the first
 * page, builds the adapter and wires the search box. The search box, the refresh event and the
 * load-more callback all reset or advance the shared paging fields, then call getDeviceList. Its
 * response handler either replaces or appends to the shared list that backs the adapter. Selection
 * lives in each record's isSelect flag, which the row checkboxes, the select-all box and the pay
 * button all read or write.
 */
package com.example.brjapp.mvp.factory.view.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.example.brjapp.mvp.factory.model.finance.renewalStaticEty;
import com.example.brjapp.mvp.factory.model.finance.services.device.ServiceRenewListEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.FinanceService;
import com.example.brjapp.mvp.factory.view.dialogs.DeviceRenewDialog;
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

public class DeviceRenewActivity extends BaseActivity {
    @ViewInject(R.id.iv_right)
    private ImageView iv_right;
    @ViewInject(R.id.rv_device_renew_info)
    private RecyclerView rv_device_renew_info;
    @ViewInject(R.id.bet_device_search)
    private BiscuitEdittext bet_device_search;
    @ViewInject(R.id.tv_exprie_count)
    private TextView tv_exprie_count;
    @ViewInject(R.id.tv_week_expire_count)
    private TextView tv_week_expire_count;
    @ViewInject(R.id.tv_device_total)
    private TextView tv_device_total;
    @ViewInject(R.id.ll_nodata_page)
    private LinearLayout ll_nodata_page;
    /**
     * One-based page number sent as "current". Load-more adds one before requesting. When a later
     * page fails or comes back empty, the response handler takes one away again, so the next
     * attempt asks for the same page.
     */
    private int loadMorePage = 1;
    /**
     * Page size sent as "size". The load-more callback also compares the whole list against it to
     * decide whether another page may exist.
     */
    private int loadMoreCount = 10;
    @ViewInject(R.id.cb_device_all)
    private CheckBox cb_device_all;
    DataAdapter dataAdapter;
    /**
     * Backing list shared with the adapter. It is null until the first non-empty page arrives, is
     * replaced by that page's records, and later pages are appended to it. Clearing it to empty
     * makes the next response take the replace branch again.
     */
    List<ServiceRenewListEty.RecordsDTO> list;
    @ViewInject(R.id.btv_confirm_pay)
    private BiscuitTextView btv_confirm_pay;

    /**
     * 续费选择的设备
     */
    ServiceRenewListEty.RecordsDTO dataCheck;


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
        // Registration comes before the first requests, and onDestroy undoes it, so refresh events
        // reach this screen for as long as it exists.
        EventBus.getDefault().register(this);
        getDeviceList(bet_device_search.getText().toString());
        adapter();
        //输入框监听
        searchDevice();
        getDeviceCount();
    }

    /**
     * EventBus设备成功回调执行操作
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEventMainThread(MessageEvent messageEvent) {
        LogUtils.e(TAG, "=============" + messageEvent.getMessage());
        // Resets the screen to its first page with the same steps as a search. The list is cleared
        // and loadMorePage goes back to 1, so the next non-empty response takes the replace
        // branch. A new adapter is then built over the current list reference.
        if ("REQUEST_DEVICE_RENEW_LIST".equals(messageEvent.getMessage())) {
            getDeviceCount();
            if (list != null) {
                list.clear();
            }
            loadMorePage = 1;
            loadMoreCount = 10;
            getDeviceList(bet_device_search.getText().toString());
            adapter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so teardown skips the call if registration never took
        // place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 获取顶部总设备状态
     */
    private void getDeviceCount() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).getRenewalStatistics(1), new RetrofitPresenter.IResponseListener<BaseResponse<renewalStaticEty>>() {
            @Override
            public void onSuccess(BaseResponse<renewalStaticEty> renewalStaticEtyBaseResponse) {
                // Only a response with code 1 and data updates the three counters. A failure
                // leaves whatever text they showed before.
                if (renewalStaticEtyBaseResponse.getCode() == 1 && renewalStaticEtyBaseResponse.getData() != null) {
                    tv_exprie_count.setText(renewalStaticEtyBaseResponse.getData().getExpireDeviceNum());
                    tv_week_expire_count.setText(renewalStaticEtyBaseResponse.getData().getExpireInWeekNum());
                    tv_device_total.setText(renewalStaticEtyBaseResponse.getData().getDeviceTotalNum());
                }

            }

            @Override
            public void onFail(String message) {

            }
        });

    }

    /**
     * 上一页下一页
     */

    private void getDeviceList(String projectName) {
        // Only projectName carries a value, taken from the search box. The other filters go out as
        // empty strings, and hasBingding is fixed at "1".
        Map<String, Object> map = new HashMap<>();
        map.put("serialNo", "");
        map.put("projectName", projectName);
        map.put("productName", "");
        map.put("endTime", "");
        map.put("hasBingding", "1");
        map.put("startTime", "");
        // Request body shape, for example {"current":2,"param":{...},"size":10}, serialised with
        // Gson and sent as JSON.
        Map<String, Object> params = new HashMap<>();
        params.put("current", loadMorePage);
        params.put("param", map);
        //每页几条
        params.put("size", loadMoreCount);
        LogUtils.e(TAG, "--------------" + params.toString());
        Gson gson = new Gson();
        String toJson = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), toJson);
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).getdeviceListRenew(body), new RetrofitPresenter.IResponseListener<BaseResponse<ServiceRenewListEty>>() {
            @Override
            public void onSuccess(BaseResponse<ServiceRenewListEty> renewListEtyBaseResponse) {
                if (renewListEtyBaseResponse.getCode() == 1 && renewListEtyBaseResponse.getData() != null) {
                    // A non-empty page is appended when the list already holds rows, which is a
                    // later page. Otherwise it becomes the list, which is the first page or a
                    // reset. Both paths then hand the list to the adapter and hide the empty
                    // placeholder.
                    if (renewListEtyBaseResponse.getData().getRecords().size() > 0) {
                        if (list != null && list.size() > 0) {
                            LogUtils.e(TAG, "-----------list != null && list.size() > 0----------");
                            dataAdapter.loadMoreComplete();
                            list.addAll(renewListEtyBaseResponse.getData().getRecords());
                        } else {
                            LogUtils.e(TAG, "-----------list ====== null && list.size() < 0----------");
                            list = renewListEtyBaseResponse.getData().getRecords();
                            dataAdapter.loadMoreEnd();
                        }
                        dataAdapter.setNewData(list);
                        dataAdapter.loadMoreComplete();
                        ll_nodata_page.setVisibility(View.GONE);
                    } else {
                        // An empty page after rows are already shown means paging has ended. The
                        // page counter steps back so the number stays on the last real page. With
                        // no rows at all, the empty placeholder is shown instead.
                        if (list != null && list.size() > 0) {
                            dataAdapter.loadMoreEnd();
                            loadMorePage = loadMorePage - 1;
                            ll_nodata_page.setVisibility(View.GONE);
                        } else {
                            dataAdapter.loadMoreFail();
                            ll_nodata_page.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A reply whose code is not 1 is handled like a failure. On a later page, the
                    // load-more footer shows failure and the page number steps back. On page 1,
                    // the empty placeholder is shown.
                    if (loadMorePage > 1) {
                        dataAdapter.loadMoreFail();
                        loadMorePage = loadMorePage - 1;
                    } else {
                        ll_nodata_page.setVisibility(View.VISIBLE);
                    }
                    ProgressDialogUtil.dismissProgressDialog();
                }
            }

            @Override
            public void onFail(String message) {
                LogUtils.e(TAG, "=========" + message);
                // Transport failures follow the same rule as a reply whose code is not 1, except
                // that no progress dialog is dismissed.
                if (loadMorePage > 1) {
                    dataAdapter.loadMoreFail();
                    loadMorePage = loadMorePage - 1;
                } else {
                    ll_nodata_page.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void adapter() {
        // Each call builds a fresh adapter over whatever list reference exists at that moment,
        // possibly null or just cleared. The rebuild after a search or refresh makes sure the
        // RecyclerView is bound to the current adapter.
        dataAdapter = new DataAdapter(R.layout.item_device_cart, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv_device_renew_info.setLayoutManager(layoutManager);
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e(TAG, "点击条目: " + position + "----userName:------- " + list.get(position));
            }
        });
        dataAdapter.setLoadMoreView(new CustomLoadMoreView());
        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 800 ms before deciding, then checks the total number of loaded rows. With
                // 10 rows, it requests page 2. With 7 rows, fewer than one full page, it ends
                // paging. With 20 rows, it keeps going until a page returns empty.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (list.size() >= loadMoreCount) {
                            loadMorePage += 1;
                            getDeviceList(bet_device_search.getText().toString());
                        } else {
                            dataAdapter.loadMoreEnd();
                        }
                    }
                }, 800);
            }
        }, rv_device_renew_info);
        rv_device_renew_info.setAdapter(dataAdapter);
        // Single-choice tracking. A click on an already chosen position is ignored. Otherwise, the
        // position goes to the adapter and selectedPosition, its record goes to dataCheck, and all
        // rows are redrawn.
        dataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (selectedPosition != position) {
                dataCheck = new ServiceRenewListEty.RecordsDTO();
                //记录当前选择的条目
                dataAdapter.clearOtherChecked(position);
                //记录当前选择数据的下标
                selectedPosition = position;
                dataCheck = list.get(position);
                dataAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts at -1 so the first child click always counts as a new choice.
     */
    private int selectedPosition = -1;

    private void searchDevice() {
        bet_device_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only an Enter key-down event starts a search. Editor actions that arrive with a
                // null KeyEvent fall through and return false, leaving the system to handle them.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Closes the keyboard, then resets paging and reloads the counters and the
                    // first page. These are the same steps as the refresh event.
                    UiUtils.closeKeybord(bet_device_search, mContext);
                    getDeviceCount();
                    if (list != null) {
                        list.clear();
                    }
                    loadMorePage = 1;
                    loadMoreCount = 10;
                    getDeviceList(bet_device_search.getText().toString());
                    adapter();
                    return true;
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
        switch (v.getId()) {
            case R.id.cb_device_all:
                // The checkbox has already toggled when this runs, so checkDataAll reads its new
                // state.
                checkDataAll();
                if (cb_device_all.isChecked()) {
                    LogUtils.e(TAG, "全选");
                } else {
                    LogUtils.e(TAG, "全取消");
                }
                break;
            case R.id.iv_right:
                finish();
                break;
            case R.id.btv_confirm_pay:
                Bundle bundle = new Bundle();
                // Two copies of the selected records are built. The ArrayList goes into the Bundle
                // as a parcelable list for the dialog. The second is used only for the device-type
                // check.
                ArrayList<ServiceRenewListEty.RecordsDTO> dataList = new ArrayList<>();
                List<ServiceRenewListEty.RecordsDTO> dataRenewList = new ArrayList<>();
                boolean allMatch = true;
                if (list != null) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect) {
                            dataList.add(list.get(j));
                            dataRenewList.add(list.get(j));
                        }
                    }

                }
                // Compares every pair of selected records by device type id, and any mismatch
                // clears allMatch. For example, types A, A, B fail at the pair (A, B).
                for (int tr = 0; tr < dataRenewList.size(); tr++) {
                    for (int pr = 0; pr < dataRenewList.size(); pr++) {
                        if (dataRenewList.get(tr).getDeviceTypeId().equals(dataRenewList.get(pr).getDeviceTypeId())) {
                            LogUtils.e("-----", "一样");
                        } else {
                            LogUtils.e("-----", "不同");
                            allMatch = false;
                        }
                    }
                }
                // The type check runs first. With nothing selected, allMatch stays true, so the
                // user then gets the "nothing selected" toast rather than the type toast.
                if (allMatch) {
                    if (dataList.size() > 0) {
                        bundle.putParcelableArrayList("dataList", dataList);
                        new DeviceRenewDialog().showDialog(getSupportFragmentManager(), bundle, "DeviceRenewDialog");
                    } else {
                        ToastUtils.showCenterToast(this, "当前还未选择续费设备");
                    }
                } else {
                    ToastUtils.showCenterToast(this, "设备类型不一样");
                }

                break;
        }
    }

    /**
     * Copies the select-all state into every record, then redraws all rows so each row checkbox
     * follows its record. A null or empty list changes nothing.
     */
    private void checkDataAll() {
        boolean isCheckAll = cb_device_all.isChecked();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelect = isCheckAll;
            }
            dataAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 取消全选状态
     */
    private void unCheckDataAll() {
        // Called when a row is unchecked, so the select-all box no longer claims that every row is
        // chosen.
        cb_device_all.setChecked(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down, asks isShouldHideInput whether the focused view's keyboard should
        // close, hides it if so, then dispatches normally. Other events go to the window first and
        // fall back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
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

    /**
     * Binds each renewal record to an item_device_cart row, with a selection checkbox kept in step
     * with the record's isSelect flag.
     */
    class DataAdapter extends BaseQuickAdapter<ServiceRenewListEty.RecordsDTO, BaseViewHolder> {

        public DataAdapter(int layoutResId, List<ServiceRenewListEty.RecordsDTO> data) {
            super(layoutResId, data);
        }

        private int choiceNum = -1;

        //记录当前选择的条目
        public void clearOtherChecked(int choiceNum) {
            this.choiceNum = choiceNum;
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceRenewListEty.RecordsDTO item) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_url);
            helper.setText(R.id.tv_prj_name, item.getProjectName());
            ImgUtils.setImageGlideNoCrop(getApplicationContext(), imageView, item.getResourcesUrl(), R.mipmap.iv_device_status);
            helper.setText(R.id.tv_address, item.getAddress());
            helper.setText(R.id.tv_device_name, item.getProductName());
            helper.setText(R.id.tv_device_serial_num, item.getSerialNo());
            helper.setText(R.id.tv_expire_time, item.getExpirationTime());
            // Registers the checkbox as a clickable child view, so the adapter can report its
            // clicks to the item-child listener set up in adapter().
            helper.addOnClickListener(R.id.cb_device_chose);
            CheckBox cb = helper.getView(R.id.cb_device_chose);
            if (item.getHasBingding() == 0) {//1是有绑定，0是没有绑定的
                // INVISIBLE rather than GONE keeps the row layout the same width whether or not
                // the checkbox shows.
                cb.setVisibility(View.INVISIBLE);
            } else {
                cb.setVisibility(View.VISIBLE);
            }
            cb.setTag(helper.getAdapterPosition());

            ((Integer) cb.getTag()).intValue();

            // A user click writes the checkbox's new state into the record at the holder's
            // position. Unchecking also clears the select-all box.
            cb.setOnClickListener(v -> {
                if (cb.isChecked()) {
                    list.get(helper.getPosition()).isSelect = cb.isChecked();
                } else {
                    list.get(helper.getPosition()).isSelect = cb.isChecked();
                    unCheckDataAll();

                }
            });
            // Restores the checked state from the record on every bind, so recycled rows do not
            // show stale ticks. setChecked does not trigger the click listener, so this does not
            // write back to the record.
            cb.setChecked(list.get(helper.getPosition()).isSelect);

        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout inflated for this screen. It holds the views injected into the fields above.
        return R.layout.activity_device_renew;
    }
}
