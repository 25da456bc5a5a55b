/*
 * Shows a bottom sheet for renewing service on the devices passed in under the "dataList"
 * argument. It fetches the wallet balance, and the meal list for the first record's device type.
 * It lists the meals in a three-column grid. Picking a meal sets submitData and shows its price
 * times the device count. The renew button runs only after meals have loaded. It compares the
 * balance with that total, then posts a JSON renewal request and broadcasts a list-refresh event
 * on success.
 */
package com.example.brjapp.mvp.agents.view.dialogs;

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
import com.example.brjapp.constant.CustomCrashUtils;
import com.example.brjapp.mvp.factory.model.ItemModel;
import com.example.brjapp.mvp.agents.model.MessageEvent;
import com.example.brjapp.mvp.agents.model.finance.financeDetailsEty;
import com.example.brjapp.mvp.factory.model.finance.services.device.DeviceMealEty;
import com.example.brjapp.mvp.agents.model.finance.services.device.DeviceRenewResultEty;
import com.example.brjapp.mvp.factory.model.finance.services.device.ServiceRenewListEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.FinanceService;
import com.example.brjapp.mvp.agents.view.activity.CompanyRechargeActivity;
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

/**
 * Inherits the bottom-sheet setup. The layout comes from layoutResId, and the views are bound in
 * loadData.
 */
public class DeviceRenewDialog extends BaseBottomSheetDialog {
    private TextView tv_device_counts;
    private TextView tv_serial;
    private RecyclerView rc_choose_year;
    private TextView tv_wallet_balance;
    private BiscuitTextView tv_recharge;
    BiscuitTextView btv_amount;
    BiscuitButton btn_device_renew,btn_close;
    /**
     * Records chosen for renewal. Its size is the multiplier used by totalOf.
     */
    List<ServiceRenewListEty.RecordsDTO> listCheck;
    String deviceSerialNos;
    DeviceMealEty deviceMealEty;
    /**
     * Kept in the same order as listCheck and deviceids, and sent as a JSON array.
     */
    ArrayList<String> projectIds;
    /**
     * Null until the meal request succeeds. The renew button treats null or empty as "no meal
     * available".
     */
    List<DeviceMealEty.DataDTO> deviceList;
    ArrayList<String> deviceids;
    ServiceRenewListEty.RecordsDTO dataCheck;
    /**
     * Wallet balance parsed by getWallet. It stays 0 until that response arrives or when the
     * balance string is empty.
     */
    double toatalMoney=0;
    private yearAdapter adapter;
    @Override
    protected int layoutResId() {
        return R.layout.dialog_device_renew;
    }

    @Override
    protected void loadData(Bundle arguments) {
       tv_device_counts= findViewById(R.id.tv_device_counts);
       tv_serial= findViewById(R.id.tv_serial);
       rc_choose_year= findViewById(R.id.rc_choose_year);
       tv_wallet_balance= findViewById(R.id.tv_wallet_balance);
       tv_recharge= findViewById(R.id.tv_recharge);
       btv_amount= findViewById(R.id.btv_amount);
       btn_device_renew= findViewById(R.id.btn_device_renew);
       btn_close= findViewById(R.id.btn_close);
       // Installs an empty adapter first so the grid has a layout before the meal response
       // arrives.
       rc_choose_year.setLayoutManager(new GridLayoutManager(getContext(),3));
       rc_choose_year.setAdapter(adapter=new yearAdapter());
       listCheck=new ArrayList<>();
       deviceSerialNos="";
       // The caller must supply a parcelable list under "dataList". The size check below reads it
       // directly.
       listCheck=arguments.getParcelableArrayList("dataList");
       deviceids = new ArrayList<>();
       projectIds = new ArrayList<>();
       // With no records, no meal request is made, so deviceList stays null and the renew button
       // only shows the no-meal toast.
       if(listCheck.size()>0){
           for(ServiceRenewListEty.RecordsDTO dto:listCheck){
               // Builds a comma-joined label with a trailing comma. For example, serials A1 and B2
               // give "A1,B2,".
               deviceSerialNos =deviceSerialNos+dto.getSerialNo()+ ",";
               tv_serial.setText(deviceSerialNos);
               deviceids.add(dto.getDeviceId());
               projectIds.add(dto.getProjectId());
           }
           tv_device_counts.setText(String.valueOf(listCheck.size()));
           // Meals are requested for the first record's device type only.
           getDeviceMeal(listCheck.get(0).getDeviceTypeId());
       }
       // The balance request runs whether or not any records were passed.
       getWallet();
       tv_recharge.setOnClickListener(v->{
           IntentUtil.get().goActivity(getContext(), CompanyRechargeActivity.class);
       });
       btn_device_renew.setOnClickListener(v->{
           if(deviceList!=null&&deviceList.size()>0){
               // Example: a balance of 300.0 becomes "300.0". A meal of 120.5 for 3 devices gives
               // "361.5", and since 300 < 361.5 the insufficient-balance toast is shown.
               String SmoneyStr =toatalMoney+"";
               String TmoneyStr =totalOf(submitData);
               if(!SmoneyStr.equals("")&&(!TmoneyStr.equals(""))){
                   if(Double.parseDouble(SmoneyStr)>=Double.parseDouble(TmoneyStr)) {
                       submitData();
                   }else{
                       ToastUtils.showCenterToast(getContext(),"余额不足，请充值");
                   }
               }
           }else{
               ToastUtils.showCenterToast(getContext(),"当前设备暂无套餐");
           }

       });
       btn_close.setOnClickListener(v->{
           dismiss();
       });

    }
    /**
     * The meal to renew with. It is set to the first meal when meals load and replaced on every
     * grid click.
     */
    DeviceMealEty.DataDTO submitData;
    /**
     * 提交续费数据
     */
    private void submitData() {
        // Renewal payload: the selected meal's id, the device and project id lists, an empty
        // description, and fixed pay method and pay type entries.
        Map<String,Object> map = new HashMap<>();
        map.put("comboId",submitData.getId());
        map.put("deviceIds",deviceids);
        map.put("description","");
        map.put("payMethod", CommonConstants.rechargeType[1]);
        map.put("payType", CommonConstants.payType[2]);
        map.put("projectIds",projectIds);
        Gson gson =new Gson();
        String str=gson.toJson(map);
        RequestBody data= RequestBody.create(MediaType.parse("application/json"),str);
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class)
                .deviceRenewal(data), new RetrofitPresenter.IResponseListener<BaseResponse<DeviceRenewResultEty>>() {


            @Override
            public void onSuccess(BaseResponse<DeviceRenewResultEty> entityBaseResponse) {
                // Code 1 with data present closes the dialog. The success toast and the refresh
                // event appear only when isResult is true.
                if(entityBaseResponse.getCode()==1&&entityBaseResponse.getData()!=null){
                    if(entityBaseResponse.getData().isResult()){
                        ToastUtils.showCenterToast(getContext(),"续费成功");
                        // Listeners keyed on this message string are expected to reload the
                        // renewal list.
                        EventBus.getDefault().post(new MessageEvent("REQUEST_DEVICE_RENEW_LIST"));
                    }
                    dismiss();
                }else{
                    ToastUtils.showCenterToast(getContext(),"续费失败");
                }

            }

            @Override
            public void onFail(String s) {
                Log.i(CustomCrashUtils.TAG,s);
                ToastUtils.showCenterToast(getContext(),s);
            }
        });

    }

    /**
     * Computes price times device count with BigDecimal, so 120.5 × 3 yields "361.5" as a plain
     * string without exponent notation.
     */
    private String totalOf(DeviceMealEty.DataDTO meal) {
        return BigDecimal.valueOf(meal.getAmount()).multiply(BigDecimal.valueOf(listCheck.size())).toPlainString();
    }
    /**
     * 获取套餐数据
     */
    private void getDeviceMeal(String dtID){
        Map<String,Object> map = new HashMap<>();
        map.put("dtId",dtID);
        Gson gson = new Gson();
        String nullStr = gson.toJson(map);
        RequestBody data= RequestBody.create(MediaType.parse("application/json"),nullStr);
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class)
                .getMeaelListDevice(dtID), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {

            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse)  {
           if(objectBaseResponse.getCode()==1&&objectBaseResponse.getData()!=null){
               List<ItemModel> itemModelList = new ArrayList<>();
               // The data arrives untyped. Serializing it back to JSON and parsing with a
               // TypeToken turns it into a list of DataDTO.
               List<Object> list  = (List<Object>) objectBaseResponse.getData();
               String str=gson.toJson(list);
               Log.i("qq----",str);
               deviceList = gson.fromJson(str, new TypeToken<List<DeviceMealEty.DataDTO>>(){}.getType());
               if(deviceList.size()>0){
                   // Preselects the first meal. Price and submitData agree with lastPressIndex 0
                   // of the fresh adapter below.
                   btv_amount.setText(totalOf(deviceList.get(0)));
                   submitData =deviceList.get(0);
                   // A new adapter starts with lastPressIndex 0, so any earlier selection is
                   // discarded.
                   rc_choose_year.setLayoutManager(new GridLayoutManager(getContext(),3));
                   rc_choose_year.setAdapter(adapter=new yearAdapter());
                   adapter.replaceAll(getData());
               }
           }
            }

            @Override
            public void onFail(String s) {
                ToastUtils.showCenterToast(getContext(),s);
            }
        });
    }
    /**
     * 获取余额
     */
    private void getWallet() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(FinanceService.class)
                .getFinanceDetails(), new RetrofitPresenter.IResponseListener<BaseResponse<financeDetailsEty>>() {

            @Override
            public void onSuccess(BaseResponse<financeDetailsEty> baseListResponse) {
                if (baseListResponse.getCode() == 1 && baseListResponse.getData() != null) {
                    // Shows the balance string exactly as received.
                    tv_wallet_balance.setText(baseListResponse.getData().getBalanceTotal());
                    // An empty balance string is skipped, leaving toatalMoney unchanged.
                    if(!baseListResponse.getData().getBalanceTotal().equals("")){
                        toatalMoney=Double.parseDouble(baseListResponse.getData().getBalanceTotal());
                    }

                }
            }

            @Override
            public void onFail(String s) {
                ToastUtils.showCenterToast(getContext(),s);
            }
        });
    }

    /**
     * Maps each meal to a view type 1001 item holding its name. Positions match deviceList, so a
     * grid position indexes the same meal.
     */
    public ArrayList<ItemModel> getData() {
        ArrayList<ItemModel> list = new ArrayList<>();
        for(DeviceMealEty.DataDTO dto:deviceList){
            list.add(new ItemModel(1001,dto.getName()+""));
        }

        return list;
    }

    @Override
    protected void initView(View view) {

    }
    /**
     * Single-selection grid. lastPressIndex marks the highlighted item and also chooses the meal
     * the dialog submits.
     */
    public class yearAdapter extends RecyclerView.Adapter<yearAdapter.BaseViewHolder> {
        private ArrayList<ItemModel> dataList = new ArrayList<>();

        /**
         * Copies the given items into the adapter's own list and redraws. A null or empty argument
         * leaves the grid empty.
         */
        public void replaceAll(ArrayList<ItemModel> dataList) {
            this.dataList.clear();

            if (dataList != null && dataList.size() > 0) {
                this.dataList.addAll(dataList);
            }

            notifyDataSetChanged();
        }

        /**
         * Index of the highlighted item. It starts at 0, so the first item is highlighted by
         * default.
         */
        private int lastPressIndex = 0;

        public class BaseViewHolder extends RecyclerView.ViewHolder {
            public BaseViewHolder(@NonNull View itemView) {
                super(itemView);
            }

            void setData(Object o) {
            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only view type 1001 is handled, which is the only type getData produces.
            switch (viewType) {
                case 1001:
                    return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one, parent, false));
            }

            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Passes the item's stored name to the holder, which casts it to String.
            holder.setData(dataList.get(position).data);
        }

        @Override
        public int getItemViewType(int position) {
            return dataList.get(position).type;
        }

        @Override
        public int getItemCount() {
            return this.dataList != null ? this.dataList.size() : 0;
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
                        // Example: with item 2 selected, tapping item 2 resets the index to 0,
                        // while tapping item 1 selects 1.
                        int currentIndex = getAdapterPosition();
                        if (lastPressIndex == currentIndex) {
                            //点击了同一个
                            lastPressIndex = 0;
                        } else {
                            //点击了其他项
                            lastPressIndex = currentIndex;
                        }
                        // Redraws every item so the old highlight clears and the new one appears.
                        notifyDataSetChanged();
                        // The displayed total and submitData both follow the updated
                        // lastPressIndex, which keeps the price shown in step with the meal
                        // submitted.
                        btv_amount.setText(totalOf(deviceList.get(lastPressIndex)));
                        submitData = new DeviceMealEty.DataDTO();
                        submitData= deviceList.get(lastPressIndex);
                    }

                });
            }

            @Override
            void setData(Object o) {
                if (o != null) {
                    String str = (String) o;
                    tv.setText(str);

                    // The highlighted item gets the selected state, selected colors and a visible
                    // check icon. Every other item is reset, because holders are reused across
                    // positions.
                    if (getAdapterPosition() == lastPressIndex) {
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
}
