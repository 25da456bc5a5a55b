/*
 * Screen that creates or edits a project: a ProjectDetailEty read from the intent selects edit
 * mode and prefills the form, and without one, submit creates a new project. A place is chosen in
 * ItemLocationActivity under request code 2023, and its result fills the shared latLng,
 * locationEty and cityCodse fields that both submit methods read. Submit checks the name and
 * region, posts a JSON body through PorjectService's addProject or updateProject, and closes the
 * screen on success. The activity also receives AMap geocode results for the city-picker path and
 * hides the soft keyboard when a press lands outside the focused EditText.
 */
package com.example.brjapp.mvp.agents.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.fence.PoiItem;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.location.locationEty;
import com.example.brjapp.mvp.agents.model.project.ProjectDetailEty;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.PorjectService;
import com.example.brjapp.mvp.factory.view.dialogs.SlideDialog;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lorbebex.biscuit.widget.base.BiscuitButton;
import com.dratetra.mall.common.base.BaseActivity;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

public class AddItemActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

        @ViewInject(R.id.et_item_name)
        private EditText et_item_name;
        @ViewInject(R.id.tv_select_city)
        private TextView tv_select_city;
        @ViewInject(R.id.et_select_address)
        private EditText et_select_address;
        @ViewInject(R.id.tv_select_type)
        private TextView tv_select_type;
        @ViewInject(R.id.et_contacts)
        private EditText et_contacts;
        @ViewInject(R.id.et_phone)
        private EditText et_phone;
        @ViewInject(R.id.et_remarks)
        private EditText et_remarks;
        @ViewInject(R.id.btn_submit)
        private BiscuitButton btn_submit;
        @ViewInject(R.id.iv_back)
        private ImageView iv_back;
        PoiItem poiItem;
        /**
         * Initialized in initView; only selectCity configures and shows it.
         */
        CityPickerView mPicker = new CityPickerView();
        @ViewInject(R.id.tv_select_address)
        private ImageView tv_select_address;
        /**
         * Project being edited; whether it is null decides between updateProject and getProject on
         * submit. initData replaces this default with whatever the intent carries, and
         * onActivityResult rewrites its address fields after a new pick.
         */
        ProjectDetailEty recordsProject = new ProjectDetailEty();
        /**
         * (-1,-1) marks that no coordinates are known yet; both submit methods compare longitude
         * with -1 to decide what to send. initView, onActivityResult and onGeocodeSearched
         * overwrite it.
         */
        LatLng latLng = new LatLng(-1,-1);
        /**
         * Last place returned by ItemLocationActivity; getProject builds address and areaAddress
         * from its fields, so until a place is picked they come from a freshly constructed
         * locationEty.
         */
        locationEty locationEty = new locationEty();

    @Override
    protected void initView() {
        super.initView();
        Utils.setStatusTextColor(true, this); // ture黑色白色false
    //初始化mPicker
        mPicker.init(this);
        //高德隐私合规
        try {
            // Marks the privacy notice as shown and agreed for the location, map and search
            // modules of the AMap SDK before GeocodeSearch or PoiSearch is created here; a failure
            // is only printed, and the screen still opens.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            MapsInitializer.updatePrivacyShow(this, true, true);
            MapsInitializer.updatePrivacyAgree(this, true);
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Prefills the form in edit mode. The region text is areaAddress followed by address,
        // which onActivityResult stores as "P,C,S" and ",T", so it reads "P,C,S,T".
        if (recordsProject!=null){
            et_item_name.setText(recordsProject.getName());
            et_select_address.setText(recordsProject.getExtendAddress());
            tv_select_city.setText(recordsProject.getAreaAddress()+recordsProject.getAddress());
            et_contacts.setText(recordsProject.getContacts());
            et_phone.setText(recordsProject.getPhone());
            et_remarks.setText(recordsProject.getMarks());
            // projectType "1" is shown as 消防 and any other non-null value as 新能源, the reverse of
            // the mapping the submit methods apply.
            if (recordsProject.getProjectType()!=null){
                if (recordsProject.getProjectType().equals("1")){
                    tv_select_type.setText("消防");
                }else {
                    tv_select_type.setText("新能源");
                }
            }
            // longiLatitude is stored as "longitude,latitude" while LatLng takes latitude first,
            // so "113.9,22.5" becomes LatLng(22.5, 113.9). A value without a comma or with
            // non-numeric parts throws here.
            if (recordsProject.getLongiLatitude()!=null && !recordsProject.getLongiLatitude().isEmpty()){
                String[] ss= recordsProject.getLongiLatitude().split(",");
                double lon=Double.parseDouble(ss[0]);
                double lat=Double.parseDouble(ss[1]);
                latLng=new LatLng(lat,lon);
            }
        }
    }
    @Override
    protected void onDestroy() {
            super.onDestroy();
        }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A non-null extra puts the screen in edit mode; null leaves recordsProject null, so
        // submit creates a project. Any exception from the read is rethrown unchecked.
        try {
            recordsProject=new ProjectDetailEty();
           recordsProject= (ProjectDetailEty) IntentUtil.get().getSerializableExtra(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    protected void initListener() {
        super.initListener();
        tv_select_type.setOnClickListener(this);
        tv_select_city.setOnClickListener(this);
        tv_select_address.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        et_select_address.setOnClickListener(this);
    }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_select_type:
                    SelectType();
                    break;
                case R.id.tv_select_city:
                case R.id.tv_select_address:
                    // Both the region text and the map icon open ItemLocationActivity with the
                    // current coordinates as "longitude,latitude" ("-1.0,-1.0" before any are
                    // known) and the current region text; the pick returns in onActivityResult
                    // under code 2023.
                    Intent intent = new Intent(this, ItemLocationActivity.class);
                    intent.putExtra("latlng", String.valueOf(latLng.longitude+","+latLng.latitude));
                    intent.putExtra("Address", String.valueOf(tv_select_city.getText().toString()));
                    startActivityForResult(intent, 2023);
                    break;
                case R.id.btn_submit:
                    // Only the name and region are required; contacts, phone, remarks and type may
                    // be left empty.
                    if (et_item_name.getText().toString().equals("")){
                        this.showCenterToast("请输入项目名称");
                        return;
                    }
                    if (tv_select_city.getText().toString().equals("")){
                        this.showCenterToast("请选择地区");
                        return;
                    }

                    // The button stays loading until onSuccess or onFail of the chosen request
                    // resets it to 确 定.
                    btn_submit.setLoading(true);
                    btn_submit.setLoadingColors(-1, -1, -1);
                    btn_submit.setText("提交中。。。");
                    if (recordsProject!=null){
                            updateProject();
                    }else {
                        getProject();
                    }
                    break;
            }
        }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and results without a locationEty extra, leave all
        // location state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2023) {
                locationEty picked= (locationEty) data.getSerializableExtra("locationEty");
                if (picked!=null){
                    locationEty= picked;
                    // One pick updates every piece of location state together: latLng, the region
                    // text, cityCodse for codeAddress, and in edit mode the address fields that
                    // updateProject sends.
                    latLng=new LatLng(locationEty.getLat(),locationEty.getLon());
                    tv_select_city.setText(locationEty.getProvinceName()+","+locationEty.getCityName()+","+locationEty.getSnippet()+","+locationEty.getTitle());
                    cityCodse = locationEty.getCodeAddress();
                    if (recordsProject!=null){
                        // Stores areaAddress "P,C,S" and address ",T", the same split getProject
                        // sends, so initView's concatenation shows "P,C,S,T" again.
                        recordsProject.setAreaAddress(locationEty.getProvinceName()+","+locationEty.getCityName()+","+locationEty.getSnippet());
                        recordsProject.setAddress(","+locationEty.getTitle());
                    }
                }
            }
        }
    }

    private void getPoiData(String keyWord) throws AMapException {
        //构造 PoiSearch 对象，并设置监听。
        PoiSearch poiSearch = new PoiSearch(this, null);
        //根据id发起搜索。
        poiSearch.searchPOIIdAsyn(keyWord);
    }

            /**
             * Sent as codeAddress; set only by a location pick or by selectCity as
             * "provinceId,cityId,districtId", otherwise still null at submit.
             */
            String cityCodse;
    /**
     * Builds the create request from the form and the last picked place; address and areaAddress
     * come from locationEty, not from the region text on screen.
     */
    private void getProject() {
        Map<String,Object> params = new HashMap<>();
        params.put("address", "," + locationEty.getTitle());
        params.put("areaAddress", locationEty.getProvinceName() + "," + locationEty.getCityName() + "," + locationEty.getSnippet());
        params.put("extendAddress", et_select_address.getText().toString());
        params.put("codeAddress", cityCodse);
        params.put("contacts", et_contacts.getText().toString());
        // Sends "longitude,latitude", the order initView parses back, or an empty string while
        // longitude is still the -1 marker; LatLng(22.5, 113.9) is sent as "113.9,22.5".
        params.put("longiLatitude", latLng.longitude != -1 ? latLng.longitude + "," + latLng.latitude : "");
        params.put("marks", et_remarks.getText().toString());
        params.put("name", et_item_name.getText().toString());
        params.put("phone", et_phone.getText().toString());
        tv_select_type.getText().toString().trim();
        // Anything other than 消防, including the empty text of an unselected type, is sent as "2".
        if (tv_select_type.getText().toString().trim().equals("消防")) {
            params.put("projectType", "1");
        } else {
            params.put("projectType", "2");
        }


        LogUtils.e(TAG,"--------------"+params);
        String str = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), str);
        RetrofitPresenter.request(RetrofitPresenter.getProject(PorjectService.class).addProject(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> result) {
                btn_submit.setLoading(false);
                btn_submit.setText("确 定");
                // Success needs both code 1 and a non-null data payload; any other reply keeps the
                // screen open and shows the server's exceptionMsg.
                if (result.getCode() == 1&& result.getData() != null) {
                    showCenterToast("创建成功");
                    finish();
                } else {
                    showCenterToast(result.getExceptionMsg());
                }
            }

            @Override
            public void onFail(String errorMessage) {
                // A transport failure only logs and restores the button; no message is shown and
                // the form stays filled for another try.
                LogUtils.e(TAG,"========="+errorMessage);
                btn_submit.setLoading(false);
                btn_submit.setText("确 定");
            }
        });
    }
    /**
     * Builds the update request for recordsProject's id. address and areaAddress are the server's
     * values unless onActivityResult replaced them after a new pick.
     */
    private void updateProject() {
        Map<String,Object> params = new HashMap<>();
        params.put("id", recordsProject.getId());
        params.put("address", recordsProject.getAddress());
        // Turns slash separators into commas, e.g. "P/C/S" becomes "P,C,S", the comma form
        // getProject also sends.
        params.put("areaAddress", recordsProject.getAreaAddress().replace("/", ","));
        params.put("extendAddress", et_select_address.getText().toString());
        params.put("codeAddress", cityCodse);
        params.put("contacts", et_contacts.getText().toString());
        String longlat=recordsProject.getLongiLatitude();
        // Falls back to the stored longiLatitude only while latLng holds the -1 marker, which
        // happens when the project had no stored coordinates and no place was picked.
        params.put("longiLatitude", latLng.longitude != -1 ? latLng.longitude + "," + latLng.latitude : longlat);
        params.put("marks", et_remarks.getText().toString());
        params.put("name", et_item_name.getText().toString());
        params.put("phone", et_phone.getText().toString());
        if (tv_select_type.getText().toString().trim().equals("消防")) {
            params.put("projectType", "1");
        } else {
            params.put("projectType", "2");
        }


        LogUtils.e(TAG,"--------------"+params);
        String str = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), str);
        RetrofitPresenter.request(RetrofitPresenter.getProject(PorjectService.class).updateProject(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> result) {
                btn_submit.setLoading(false);
                btn_submit.setText("确 定");
                if (result.getCode() == 1&& result.getData() != null) {
                    showCenterToast("修改成功");
                    finish();
                } else {
                    showCenterToast(result.getExceptionMsg());
                }
            }

            @Override
            public void onFail(String errorMessage) {
                LogUtils.e(TAG,"========="+errorMessage);
                btn_submit.setLoading(false);
                btn_submit.setText("确 定");
            }
        });

    }
    /**
     * Offers the two project types in a SlideDialog; the chosen label goes straight into
     * tv_select_type, which the submit methods map to projectType.
     */
    private void SelectType() {
        List<String> list = new ArrayList<>();
        list.add("新能源");
        list.add("消防");
        SlideDialog dialog = new SlideDialog(this, list, true, true);
        dialog.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "未选择", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAgree(String name) {
                tv_select_type.setText(name);
                Toast.makeText(getApplication(), name, Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Region picker defaulting to 广东省/深圳市/宝安区. A selection sets the region text and cityCodse from
     * the picker's ids and clears the detail address. It then starts an async geocode of
     * "province-city-district", whose coordinates arrive in onGeocodeSearched.
     */
    private void selectCity() {
        //添加默认的配置，不需要自己定义
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName("广东省");
        cityConfig.setDefaultCityName("深圳市");
        cityConfig.setDefaultDistrict("宝安区");
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                Log.i("codeAddress-----",province.getId()+","+city.getId()+","+district.getId());
                tv_select_city.setText(province.getName() + "," + city.getName() + "," + district.getName());
                cityCodse = province.getId() + "," + city.getId() + "," + district.getId();
                et_select_address.setText("");
                GeocodeSearch geocoderSearch = null;
                try {
                    geocoderSearch = new GeocodeSearch(AddItemActivity.this);
                } catch (AMapException e) {
                    throw new RuntimeException(e);
                }
                geocoderSearch.setOnGeocodeSearchListener(AddItemActivity.this);
                //地址查询
                GeocodeQuery query = new GeocodeQuery(province.getName()+"-"+city.getName()+"-"+district.getName(), province.getName()+"-"+city.getName()+"-"+district.getName());
                geocoderSearch.getFromLocationNameAsyn(query);
            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(mContext, "已取消");
            }
        });

        mPicker.showCityPicker();

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            regeocodeResult.getRegeocodeAddress().getFormatAddress();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Any other code leaves latLng unchanged.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            //得到地理编码的经纬度
            double latitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            double longitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
            latLng = new LatLng(latitude, longitude);
        }
    }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {//是否应该隐藏
                    hideKeyboard(v.getWindowToken());//隐藏
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        /**
         * True only when the focused view is an EditText and the press lies outside its
         * window-relative box. A field at left 40, top 300, width 600 and height 100 spans 40–640
         * by 300–400. A press at (700, 350) fails x < 640 and returns true. Presses exactly on an
         * edge count as outside, because every test is strict.
         */
        private boolean isShouldHideKeyboard(View view, MotionEvent ev) {
            if (view != null && (view instanceof EditText)) {
                int[] l = {0, 0};
                view.getLocationInWindow(l);
                int left = l[0], top = l[1], bottom = top + view.getHeight(), right = left
                        + view.getWidth();
                return !(ev.getX() > left) || !(ev.getX() < right)
                        || !(ev.getY() > top) || !(ev.getY() < bottom);
            }
            return false;
        }

        private void hideKeyboard(IBinder token) {
            // A null token, as when nothing has focus, is ignored; HIDE_NOT_ALWAYS leaves the
            // keyboard up if it was shown with SHOW_FORCED.
            if (token != null) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.activity_add_item;
        }
    }
