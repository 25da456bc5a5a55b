/*
 * Lets the user create a new project or edit an existing one, then submits the form as JSON to the
 * project service. initData reads a ProjectDetailEty from the launching Intent: when it is
 * non-null, initView pre-fills the form, and submitting calls updateProject; when it is null,
 * submitting calls getProject, which adds a new project. Location comes from ItemLocationActivity
 * through onActivityResult, which fills the latLng, locationEty and cityCodse fields that both
 * request builders read. A tap outside the focused EditText hides the soft keyboard.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.amap.api.services.route.SearchCity;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.location.locationEty;
import com.example.brjapp.mvp.factory.model.project.ProjectDetailEty;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.PorjectService;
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
import com.dratetra.mall.common.utils.LoadProgressDialog;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ViewInject;

/**
 * Also acts as the AMap geocode listener, so results of the geocode request started in selectCity
 * arrive in onGeocodeSearched on this same instance.
 */
public class AddItemActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_select_address)
    private ImageView tv_select_address;
    @ViewInject(R.id.tv_select_city)
    private TextView tv_select_city;
    @ViewInject(R.id.tv_select_type)
    private TextView tv_select_type;
    @ViewInject(R.id.btn_submit)
    private BiscuitButton btn_submit;
    @ViewInject(R.id.et_select_address)
    private EditText et_select_address;
    @ViewInject(R.id.et_item_name)
    private EditText et_item_name;
    @ViewInject(R.id.et_remarks)
    private EditText et_remarks;
    @ViewInject(R.id.et_contacts)
    private EditText et_contacts;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    LoadProgressDialog loadProgressDialog;
    SearchCity searchCity;
    PoiItem poiItem;
    CityPickerView mPicker = new CityPickerView();
    ProjectDetailEty recordsProject = new ProjectDetailEty();
    /**
     * A longitude of -1 means no coordinate has been chosen yet; both request builders test for
     * this value before sending coordinates.
     */
    LatLng latLng = new LatLng(-1,-1);
    /**
     * Last place picked in ItemLocationActivity; getProject builds address and areaAddress from
     * it, so its getters are read even when nothing was picked.
     */
    locationEty locationEty = new locationEty();
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_item;
    }
    /**
     * Pre-fills the form only when recordsProject is non-null, which is the edit case.
     */
    @Override
    protected void initView() {
        super.initView();

        Utils.setStatusTextColor(true,AddItemActivity.this);
        mPicker.init(this);
        loadProgressDialog = new LoadProgressDialog(this,"");
        // The AMap location, map and search SDKs each need these privacy calls before their
        // objects are used; a failure is only printed, so the screen still opens.
        try {
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            MapsInitializer.updatePrivacyShow(this, true, true);
            MapsInitializer.updatePrivacyAgree(this, true);
            ServiceSettings.updatePrivacyShow(this, true, true);
            ServiceSettings.updatePrivacyAgree(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(recordsProject!=null){
            et_item_name.setText(recordsProject.getName());
            et_select_address.setText(recordsProject.getExtendAddress());
            // Shows areaAddress and address joined with nothing between them; onActivityResult
            // stores address with a leading comma, so the joined text matches the comma-separated
            // form it displays.
            tv_select_city.setText(recordsProject.getAreaAddress()+recordsProject.getAddress());
            et_contacts.setText(recordsProject.getContacts());
            et_phone.setText(recordsProject.getPhone());
            et_remarks.setText(recordsProject.getMarks());
            if(recordsProject.getProjectType()!=null){
                // Only "1" maps to the first label; any other non-null value, including an unknown
                // one, shows the second label.
                if (recordsProject.getProjectType().equals("1")){
                    tv_select_type.setText("消防");
                }else {
                    tv_select_type.setText("新能源");
                }
            }

            // The first field becomes the LatLng longitude and the second its latitude, so
            // "113.9,22.5" gives longitude 113.9 and latitude 22.5, and onClick and the request
            // builders write it back in the same order.
            if(recordsProject.getLongiLatitude()!=null&&!recordsProject.getLongiLatitude().isEmpty()){
                String[] longiLatitude = recordsProject.getLongiLatitude().split(",");
                double lat = Double.parseDouble(longiLatitude[0]);
                double lon = Double.parseDouble(longiLatitude[1]);
                latLng =new LatLng(lon, lat);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Whatever the Intent carries replaces the default instance, so a missing extra leaves
     * recordsProject null, and submitting then creates a project instead of updating one; any
     * exception here is rethrown and ends the activity.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {
            recordsProject = new ProjectDetailEty();
            recordsProject = (ProjectDetailEty)IntentUtil.get().getSerializableExtra(this);
        }catch (Exception e){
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
    /**
     * Comma-separated area code, set either from the picked location's codeAddress or from the
     * city picker ids; it stays null until one of them runs and is sent as codeAddress.
     */
    String cityCodse;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case  R.id.iv_back:
                finish();
                break;
            case  R.id.tv_select_address:
            case  R.id.tv_select_city:
                //定位
                Intent intent = new Intent(this,ItemLocationActivity.class);
                // Sends the current coordinate as "longitude,latitude", so when none is chosen the
                // picker receives "-1.0,-1.0".
                intent.putExtra("latlng",String.valueOf(latLng.longitude+","+latLng.latitude));
                intent.putExtra("Address",tv_select_city.getText().toString());
            // The request code 2023 must match the check in onActivityResult, or the picked
            // location is ignored.
            startActivityForResult(intent,2023);
                break;
            case  R.id.tv_select_type:
                SelectType();
                break;
            case  R.id.btn_submit:
                // Validation runs before the loading state is set, so a rejected submit leaves the
                // button usable.
                if(et_item_name.getText().toString().equals("")){
                    showCenterToast("请输入项目名称");
                    return;
                }
                if(tv_select_city.getText().toString().equals("")){
                    showCenterToast("请选择地区");
                    return;
                }
                btn_submit.setLoading(true);
                btn_submit.setLoadingColors(Color.WHITE,Color.WHITE, Color.WHITE);
                btn_submit.setText("提交中。。。");
                loadProgressDialog.show();
                // Both request paths undo this loading state in onSuccess and in onFail, so the
                // button is never left spinning after a reply.
                if (recordsProject!=null){
                    updateProject();
                }else {
                    getProject();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Results from a cancelled picker, or with another request code, leave the form unchanged.
        if(resultCode == RESULT_OK) {
            // 再Activity，调用setResult()设置的
            if (requestCode == 2023) {
                locationEty picked = (locationEty) data.getSerializableExtra("locationEty");
                if (picked!=null){
                    // Keeps the whole picked object because getProject reads its title, names and
                    // snippet again at submit time.
                    locationEty = picked;
                    latLng = new LatLng(locationEty.getLat(),locationEty.getLon());
                    tv_select_city.setText(locationEty.getProvinceName()+","+locationEty.getCityName()+","+locationEty.getSnippet()+","+locationEty.getTitle());
                    cityCodse = locationEty.getCodeAddress();
                    // In edit mode the record is updated right away, because updateProject sends
                    // these record fields and not locationEty; areaAddress holds the first three
                    // parts, and address holds the title with a leading comma.
                    if(recordsProject!=null){
                        recordsProject.setAreaAddress(locationEty.getProvinceName()+","+locationEty.getCityName()+","+locationEty.getSnippet());
                        recordsProject.setAddress(","+locationEty.getTitle() );
                    }

                }

            }

        }
    }
    //获取地点信息
    private void getPoiData(String title) throws AMapException {
        // Starts an asynchronous POI lookup by id; no listener is set, so the result is not
        // delivered to this activity.
        PoiSearch poiSearch = new PoiSearch(this, null);
        poiSearch.searchPOIIdAsyn(title);
    }

    /**
     * Builds the create request, so address and areaAddress come from locationEty rather than from
     * the text on screen.
     */
    private void getProject(){
        Map<String, Object> map = new HashMap<>();
        map.put("address", "," + locationEty.getTitle());
        map.put("areaAddress",locationEty.getProvinceName()+","+locationEty.getCityName()+","+locationEty.getSnippet());
        map.put("extendAddress",et_select_address.getText().toString());
        map.put("codeAddress",cityCodse);
        map.put("contacts",et_contacts.getText().toString());
        String coordinates = "";
        // With no chosen coordinate, an empty string is sent instead of "-1.0,-1.0".
        if (latLng.longitude!=-1){
            coordinates = latLng.longitude+","+latLng.latitude;
        }
        map.put("longiLatitude",coordinates);
        map.put("marks",et_remarks.getText().toString());
        map.put("name",et_item_name.getText().toString());
        map.put("phone",et_phone.getText().toString());
        // Any label other than the "1" label, including an empty selection, is sent as type "2".
        if(tv_select_type.getText().toString().trim().equals("消防")){
            map.put("projectType","1");
        }else {
            map.put("projectType","2");
        }
        LogUtils.e(TAG, "--------------"+map.toString());
        String jsonBody = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        RetrofitPresenter.request(RetrofitPresenter.getProject(PorjectService.class).addProject(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                btn_submit.setLoading(false);
                btn_submit.setText("确 定");
                loadProgressDialog.dismiss();
                // Success needs both code 1 and non-null data; any other reply shows the server's
                // message and keeps the screen open so the user can retry.
                if (response.getCode()==1&&response.getData()!=null){
                    showCenterToast("创建成功");
                    finish();
                }else {
                    showCenterToast(response.getExceptionMsg());
                }
            }
            @Override
            public void onFail(String error) {
                LogUtils.e(TAG,"========="+error);
                loadProgressDialog.dismiss();
                btn_submit.setLoading(false);
                btn_submit.setText("确 定");
            }
        });
    }
    /**
     * Builds the edit request from recordsProject for the address fields, so it depends on
     * onActivityResult having copied any newly picked place into the record.
     */
    private void updateProject(){
        Map<String, Object> map = new HashMap<>();
        map.put("id",recordsProject.getId());
        map.put("address", recordsProject.getAddress());
        // Any "/" separators in the stored area become commas, so both kinds of stored value are
        // sent in one comma-separated format.
        map.put("areaAddress",recordsProject.getAreaAddress().replace("/",","));
        map.put("extendAddress",et_select_address.getText().toString());
        map.put("codeAddress",cityCodse);
        map.put("contacts",et_contacts.getText().toString());
        // Falls back to the stored longiLatitude string when latLng still holds the -1 marker.
        String longiLatitude = recordsProject.getLongiLatitude();
        String coordinates = longiLatitude;
        if (latLng.longitude!=-1){
            coordinates = latLng.longitude+","+latLng.latitude;
        }
        map.put("longiLatitude",coordinates);
        map.put("marks",et_remarks.getText().toString());
        map.put("name",et_item_name.getText().toString());
        map.put("phone",et_phone.getText().toString());
        if(tv_select_type.getText().toString().trim().equals("消防")){
            map.put("projectType","1");
        }else {
            map.put("projectType","2");
        }
        LogUtils.e(TAG, "--------------"+map);
        String jsonBody = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        RetrofitPresenter.request(RetrofitPresenter.getProject(PorjectService.class).updateProject(body), new RetrofitPresenter.IResponseListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                btn_submit.setLoading(false);
                btn_submit.setText("确 定");
                loadProgressDialog.dismiss();
                if (response.getCode()==1&&response.getData()!=null){
                    showCenterToast("修改成功");
                    finish();
                }else {
                    showCenterToast(response.getExceptionMsg());
                }
            }
            @Override
            public void onFail(String error) {
                btn_submit.setLoading(false);
                btn_submit.setText("确 定");
                loadProgressDialog.dismiss();
                LogUtils.e(TAG,"========="+error);
            }
        });
    }
    /**
     * Offers two type labels in a slide dialog; the chosen label is later turned back into a type
     * code by text comparison in the request builders.
     */
    private void SelectType() {
        List<String> txtList = new ArrayList<>();
        txtList.add("新能源");
        txtList.add("消防");
        SlideDialog selectDialog = new SlideDialog(this, txtList, true,true);
        selectDialog.setOnSelectClickListener(new SlideDialog.OnSelectListener() {

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "未选择",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAgree(String txt) {
                tv_select_type.setText(txt);
                Toast.makeText(getApplication(), txt,Toast.LENGTH_SHORT).show();

            }
        });
        selectDialog.show();
    }
    /**
     * Opens a province, city and district wheel that starts on preset defaults, then geocodes the
     * picked area to get a coordinate.
     */
    private void selectCity(){
        CityConfig cityConfig = new CityConfig.Builder()
                .build();
        String provinceName = "广东省";
        String cityName = "深圳市";
        String districtName = "宝安区";

        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                Log.i("codeAddress-----",province.getId()+","+city.getId()+","+district.getId());
                tv_select_city.setText(""+province.getName()+","+city.getName()+","+district.getName());
                // Stores the three picker ids joined by commas, the same format the request
                // builders send as codeAddress, and clears the extra address because it belonged
                // to the previous area.
                cityCodse = province.getId()+","+city.getId()+","+district.getId();
                et_select_address.setText("");
                try {
                    GeocodeSearch geocodeSearch = new GeocodeSearch(AddItemActivity.this);
                    geocodeSearch.setOnGeocodeSearchListener(AddItemActivity.this);
                    /**
                     * 设置查询参数，第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，城市编码或者邮编
                     */
                    GeocodeQuery query = new GeocodeQuery(province.getName()+"-"+city.getName()+"-"+district.getName(), province.getName()+"-"+city.getName()+"-"+district.getName());
                    // The coordinate arrives later in onGeocodeSearched, so latLng is not yet
                    // updated when this call returns.
                    geocodeSearch.getFromLocationNameAsyn(query);//发起异步地理编码请求
                } catch (AMapException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(mContext, "已取消");
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * The formatted address is read only when the result code is success and is not stored.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // Takes the first match only and replaces latLng, which then overrides any earlier
            // coordinate at submit time.
            double coordinates_lat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            double coordinates_lon = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
            latLng = new LatLng(coordinates_lat,coordinates_lon);
        }
    }
    //点击空白区域隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, and the event is always passed on, so taps still
        // reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns false for a null or non-EditText focus, which also keeps hideKeyboard from being
        // called on a null view.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds test is strict, so a touch exactly on the field's edge counts as outside
            // and hides the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
