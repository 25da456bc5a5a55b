/*
 * Shows a bottom-sheet dialog that renews service plans for a batch of device records passed in
 * the bundle under "dataList". loadData collects the records' serial numbers and device and
 * project ids, then asks the server for the plans of the first record's device type and for the
 * wallet balance. The plans fill a three-column grid in which one entry is always highlighted.
 * That entry is mirrored in submitData and shown as its amount times the device count. The renew
 * button checks that total against the balance before posting a JSON renewal request; a successful
 * reply broadcasts an EventBus message and closes the dialog.
 */
package com.example.brjapp.mvp.factory.view.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brjapp.R;
import com.example.brjapp.constant.CommonConstants;
import com.example.brjapp.mvp.factory.model.ItemModel;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.example.brjapp.mvp.factory.model.finance.financeDetailsEty;
import com.example.brjapp.mvp.factory.model.finance.services.device.DeviceMealEty;
import com.example.brjapp.mvp.factory.model.finance.services.device.DeviceRenewResultEty;
import com.example.brjapp.mvp.factory.model.finance.services.device.ServiceRenewListEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.FinanceService;
import com.example.brjapp.mvp.factory.view.activity.CompanyRechargeActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbebex.biscuit.widget.base.BiscuitButton;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeviceRenewDialog extends BaseBottomSheetDialog {
    private TextView tv_device_counts, tv_serial, tv_wallet_balance;
    private yearAdapter adapter;
    private BiscuitTextView tv_recharge, btv_amount;
    private RecyclerView rc_choose_year;
    /**
     * Every serial number followed by a comma, e.g. records "A1" and "B2" give "A1,B2,".
     */
    String deviceSerialNos;
    List<ServiceRenewListEty.RecordsDTO> listCheck;
    /**
     * Plans returned for the device type, or null until that request succeeds; grid positions
     * index into this list.
     */
    List<DeviceMealEty.DataDTO> deviceList;
    ServiceRenewListEty.RecordsDTO dataCheck;
    /**
     * The currently highlighted plan, which is what totalOf prices and submitData sends.
     */
    DeviceMealEty.DataDTO submitData;
    DeviceMealEty deviceMealEty;
    BiscuitButton btn_device_renew, btn_close;
    /**
     * Filled in the same order as the records in listCheck, one entry per record.
     */
    ArrayList<String> deviceids, projectIds;
    /**
     * Wallet balance parsed from the server; it stays 0.0 until getWallet succeeds with a
     * non-empty value.
     */
    double toatalMoney=0.0;
    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_device_renew;
    }

    @Override
    protected void loadData(Bundle bundle) {
        tv_device_counts = findViewById(R.id.tv_device_counts);
        tv_serial = findViewById(R.id.tv_serial);
        rc_choose_year = findViewById(R.id.rc_choose_year);
        tv_wallet_balance = findViewById(R.id.tv_wallet_balance);
        tv_recharge = findViewById(R.id.tv_recharge);
        btv_amount = findViewById(R.id.btv_amount);
        btn_device_renew = findViewById(R.id.btn_device_renew);
        btn_close = findViewById(R.id.btn_close);
        // An empty adapter is attached first so the grid exists before the plan request answers.
        rc_choose_year.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rc_choose_year.setAdapter(adapter = new yearAdapter());
        listCheck = new ArrayList<>();
        deviceSerialNos = "";
        // Replaces the list created just above; the bundle must carry this list or the size check
        // below fails.
        listCheck = bundle.getParcelableArrayList("dataList");
        deviceids=new ArrayList<>();
        projectIds=new ArrayList<>();
        if (listCheck.size() > 0) {
            for (ServiceRenewListEty.RecordsDTO dt : listCheck) {
                deviceSerialNos = deviceSerialNos+dt.getSerialNo()+",";
                // The label is rewritten on every pass, so it ends up showing the full joined
                // string.
                tv_serial.setText(deviceSerialNos);
                deviceids.add(dt.getDeviceId());
                projectIds.add(dt.getProjectId());
            }
            tv_device_counts.setText(String.valueOf(listCheck.size()));
            // Plans are looked up only by the first record's device type id.
            getDeviceMeal(listCheck.get(0).getDeviceTypeId());
        }
        // The balance is requested even when no records were passed.
        getWallet();
        tv_recharge.setOnClickListener(v -> {
            IntentUtil.get().goActivity(getContext(), CompanyRechargeActivity.class);
        });
        btn_device_renew.setOnClickListener(v -> {
            if (deviceList != null && deviceList.size() > 0) {
                // Total for the highlighted plan across all selected devices, as a plain decimal
                // string.
                String money = totalOf(submitData);
                if (!money.equals("")) {
                    double value = Double.parseDouble(money);
                    // Example: balance 100.0 and total "99.9" submits; a balance still at 0.0
                    // because the wallet reply has not arrived blocks any positive total.
                    if (toatalMoney >= value) {
                        submitData();
                    }else {
                        ToastUtils.showCenterToast(getContext(),"余额不足，请充值");
                    }



                }

            } else {
                ToastUtils.showCenterToast(getContext(), "当前设备暂无套餐");
            }

        });
        btn_close.setOnClickListener(v -> {
            this.dismiss();

        });


    }

    /**
     * 根据设备类型id获取套餐
     */
    private void getDeviceMeal(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("dtId", id);
        Gson gson = new Gson();
        String meaelJosn = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), meaelJosn);
        // The type id goes straight into the service call; the JSON body built above is not passed
        // to it.
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).getMeaelListDevice(id), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> obj) {
                // A code of 1 with non-null data is treated as success here and in the other
                // requests.
                if (obj.getCode() == 1 && obj.getData() != null) {
                    List<DeviceMealEty> listResult = new ArrayList<>();
                    List<Object> recordList = (List<Object>) obj.getData();
                    // The data arrives as generic objects, so it is re-serialized to JSON and
                    // parsed again into typed plan entries.
                    String jsonRecord = gson.toJson(recordList);
                    Log.i("qq----", jsonRecord);
                    deviceList = gson.fromJson(jsonRecord, new TypeToken<List<DeviceMealEty.DataDTO>>() {
                    }.getType());
                    if (deviceList.size() > 0) {
                        // The first plan is preselected. A fresh adapter starts with
                        // lastPressIndex at 0, so the highlight, amount and submitData agree.
                        btv_amount.setText(totalOf(deviceList.get(0)));
                        submitData = deviceList.get(0);
                        rc_choose_year.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        rc_choose_year.setAdapter(adapter = new DeviceRenewDialog.yearAdapter());
                        adapter.replaceAll(getData());
                    }

                }
            }

            @Override
            public void onFail(String err) {
                ToastUtils.showCenterToast(getContext(), err);
            }
        });

    }

    private String totalOf(DeviceMealEty.DataDTO meal) {
        // BigDecimal keeps the decimal amount exact, e.g. amount 19.9 with 3 devices gives "59.7"
        // rather than a binary-float tail.
        return BigDecimal.valueOf(meal.getAmount()).multiply(BigDecimal.valueOf(listCheck.size())).toPlainString();
    }

    /**
     * 获取余额
     */
    private void getWallet() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).getFinanceDetails(), new RetrofitPresenter.IResponseListener<BaseResponse<financeDetailsEty>>() {
            @Override
            public void onSuccess(BaseResponse<financeDetailsEty> obj) {
                if (obj.getCode() == 1 && obj.getData() != null) {
                    // The balance text is displayed as received; it is parsed only when non-empty,
                    // so an empty value leaves toatalMoney unchanged.
                    tv_wallet_balance.setText(obj.getData().getBalanceTotal());
                    if (!obj.getData().getBalanceTotal().equals("")){
                        toatalMoney=Double.parseDouble(obj.getData().getBalanceTotal());
                    }
                }
            }

            @Override
            public void onFail(String err) {
                ToastUtils.showCenterToast(getContext(), err);
            }
        });

    }

    /**
     * Builds one grid item of view type 1001 per plan, in deviceList order, carrying the plan
     * name; the + "" turns a null name into "null".
     */
    public ArrayList<ItemModel> getData() {
        ArrayList<ItemModel> list = new ArrayList<>();
        for (DeviceMealEty.DataDTO deviceMealEty : deviceList) {
            list.add(new ItemModel(1001, deviceMealEty.getName() + ""));
        }
        return list;
    }


    public class yearAdapter extends RecyclerView.Adapter<yearAdapter.BaseViewHolder> {
        private ArrayList<ItemModel> dataList = new ArrayList<>();
        /**
         * Position of the highlighted plan. It starts at 0 to match the plan preselected when the
         * list loads.
         */
        private int lastPressIndex = 0;

        public void replaceAll(ArrayList<ItemModel> data) {
            dataList.clear();
            // A null or empty argument leaves the grid empty.
            if (data != null && data.size() > 0) {
                dataList.addAll(data);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only view type 1001 inflates a row; any other type reaches the return of null.
            switch (viewType) {
                case 1001:
                    return new OneViewHolder(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.one, parent, false));
            }
            return null;
        }

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            public BaseViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            /**
             * The base holder ignores data; OneViewHolder supplies the rendering.
             */
            void setData(Object data) {
            }
        }


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Passes the item's payload, the plan name string for type 1001.
            holder.setData(dataList.get(position).data);
        }

        @Override
        public int getItemViewType(int position) {
            return dataList.get(position).type;
        }

        @Override
        public int getItemCount() {
            return dataList != null ? dataList.size() : 0;
        }

        private class OneViewHolder extends BaseViewHolder {
            private BiscuitTextView tv;
            private ImageView iv_check;

            public OneViewHolder(@NonNull View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                iv_check = itemView.findViewById(R.id.iv_check);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("TAG", "OneViewHolder: ");
                        // Tapping the highlighted item again sends the highlight back to position
                        // 0. For example, with item 2 selected, a tap on 2 selects 0, while a tap
                        // on 1 selects 1.
                        int currentPressIndex = getAdapterPosition();
                        if (lastPressIndex == currentPressIndex) {
                            lastPressIndex = 0;
                        } else {
                            lastPressIndex = currentPressIndex;
                        }
                        // A full refresh redraws every row, so both the old and the new highlight
                        // update.
                        notifyDataSetChanged();
                        // The grid items were built from deviceList in the same order, so the
                        // adapter position indexes the matching plan.
                        btv_amount.setText(totalOf(deviceList.get(lastPressIndex)));
                        submitData=new DeviceMealEty.DataDTO();
                        // The object created on the previous line is discarded; submitData ends up
                        // referring to the list entry.
                        submitData = deviceList.get(lastPressIndex);

                    }
                });
            }

            @Override
            void setData(Object data) {
                if (data != null) {
                    String dataStr = (String) data;
                    tv.setText(dataStr);
                    // Highlight state is derived from the shared lastPressIndex each time a row
                    // binds, so recycled rows show the right state.
                    if (getAdapterPosition() == lastPressIndex) {  //选中
                        tv.setSelected(true);
                        tv.setTextColor(ContextCompat.getColor(itemView.getContext(), com.dratetra.mall.common.R.color.color_1879FF));
                        tv.setBackgroundColor(getResources().getColor(com.dratetra.mall.common.R.color.color_AAE5FF));
                        iv_check.setVisibility(View.VISIBLE);
                    } else {
                        tv.setSelected(false);
                        tv.setTextColor(ContextCompat.getColor(itemView.getContext(), com.dratetra.mall.common.R.color.color_1E3557));
                        tv.setBackgroundColor(getResources().getColor(com.dratetra.mall.common.R.color.color_EFFAFE));
                        iv_check.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 续费
     */
    private void submitData() {
        Map<String, Object> params = new HashMap<>();
        // Sends the highlighted plan's id with the device and project id lists built in loadData.
        params.put("comboId", submitData.getId());//套餐id
        params.put("deviceIds", deviceids);
        params.put("description", "");
        // Payment method and type are taken from fixed positions in the CommonConstants arrays.
        params.put("payMethod", CommonConstants.rechargeType[1]);
        params.put("payType", CommonConstants.payType[2]);
        params.put("projectIds", projectIds);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class).deviceRenewal(body), new RetrofitPresenter.IResponseListener<BaseResponse<DeviceRenewResultEty>>() {
            @Override
            public void onSuccess(BaseResponse<DeviceRenewResultEty> obj) {
                if (obj.getCode() == 1 && obj.getData() != null) {
                    // The success toast and the list-refresh event happen only when the result
                    // flag is true, but the dialog closes on any code-1 reply with data.
                    if (obj.getData().isResult()) {
                        ToastUtils.showCenterToast(getContext(), "续费成功");
                        // Posts a MessageEvent carrying "REQUEST_DEVICE_RENEW_LIST" on the default
                        // EventBus for any registered subscriber.
                        EventBus.getDefault().post(new MessageEvent("REQUEST_DEVICE_RENEW_LIST"));
                    }
                    dismiss();
                } else {
                    // Any other code, or missing data, keeps the dialog open and shows the failure
                    // toast.
                    ToastUtils.showCenterToast(getContext(), "续费失败");
                }
            }

            @Override
            public void onFail(String err) {
                ToastUtils.showCenterToast(getContext(), err);
            }
        });

    }
}
