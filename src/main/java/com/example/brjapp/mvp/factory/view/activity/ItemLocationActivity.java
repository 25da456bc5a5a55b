/*
 * Lets the user pick a place on an AMap map and returns it to the caller as a locationEty. An
 * optional "latlng" extra in "longitude,latitude" form sets the first camera position. After the
 * first location fix, that point gets a marker and a nearby POI search. Later searches come from
 * map taps, camera stops and keyword searches. Each POI result replaces the shared list and
 * rebuilds the RecyclerView adapter, and the first POI becomes the default selection. A row tap
 * replaces that selection and moves the marker, and the choose button returns whatever locationEty
 * holds at that moment.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.brjapp.R;
import com.example.brjapp.constant.CustomCrashUtils;
import com.example.brjapp.mvp.factory.model.location.locationEty;
import com.lorbebex.biscuit.widget.base.BiscuitEdittext;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ItemLocationActivity extends AppCompatActivity implements AMapLocationListener, LocationSource, View.OnClickListener, PoiSearch.OnPoiSearchListener, AMap.OnMapClickListener, View.OnLongClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, AMap.OnMarkerDragListener, AMap.OnCameraChangeListener, Animation.AnimationListener {
    private static final int REQUEST_PERMISSIONS = 9527;
    private MapView mapview;
    private GeocodeSearch geocodeSearch;
    //初始化地图控制器对象
    AMap aMap;
    /**
     * Map-supplied sink for location fixes, set in activate and cleared in deactivate;
     * onLocationChanged forwards fixes only while it is non-null.
     */
    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClient mlocationClient = null;
    AMapLocationClientOption mLocationOption = null;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private BiscuitEdittext tv_search_poi;
    private Button btn_location_search;
    private ImageView iv_back;
    private ImageView iv_locate;
    private BiscuitTextView btv_choose;
    private String cityCode = null;
    private String city;
    private RecyclerView rv_locations;
    private WalkBAdapter walkBAdapter;
    private static final int PARSE_SUCCESS_CODE = 1000;
    /**
     * Set by a list row tap just before the map moves, and cleared by the next
     * onCameraChangeFinish, which then skips its nearby search.
     */
    boolean isHandDrag = false;
    /**
     * One-shot flag: only the first successful fix places the marker at the passed-in point and
     * searches around it.
     */
    boolean setlat = true;
    LatLng chooseLat;
    private int currentPosition=0;
    /**
     * Current selection returned by the choose button; it stays null until a POI list with at
     * least one item has arrived.
     */
    locationEty locationEty;
    /**
     * POIs shown in the list; it is replaced wholesale by each search result and read by the row
     * click logging.
     */
    List<PoiItem> list;
    PoiItem poiItemData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //更新隐私合规
            AMapLocationClient.updatePrivacyShow(ItemLocationActivity.this, true, true);
            AMapLocationClient.updatePrivacyAgree(ItemLocationActivity.this, true);
            ServiceSettings.updatePrivacyShow(ItemLocationActivity.this,true,true);
            ServiceSettings.updatePrivacyAgree(ItemLocationActivity.this,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read before initMap, which parses it to choose the first camera position.
        latLng1 = getIntent().getStringExtra("latlng");
        Log.i("latlog---",String.valueOf(latLng1));
        setContentView(R.layout.activity_item_location);
        rv_locations = findViewById(R.id.rv_locations);
        mapview = findViewById(R.id.mapview);
        tv_search_poi = findViewById(R.id.tv_search_poi);
        iv_back = findViewById(R.id.iv_back);
        iv_locate = findViewById(R.id.iv_locate);
        btv_choose = findViewById(R.id.btv_choose);
        iv_locate.setOnClickListener(this);
        btv_choose.setOnClickListener(this);
        btn_location_search = findViewById(R.id.btn_location_search);
        btn_location_search.setOnClickListener(this);
        // Starts location right away below API 23, or asks for runtime permissions first.
        checkingAndroidVersion();
        initMap(savedInstanceState);
        iv_back.setOnClickListener(this);
        // Any editor action, such as the keyboard's search key, runs a keyword search, even on
        // empty text, unlike the search button; returning false lets the default action handling
        // continue.
        tv_search_poi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                try {
                    searchPoi(Objects.requireNonNull(tv_search_poi.getText()).toString());
                } catch (AMapException e) {
                    throw new RuntimeException(e);
                }
                return false;
            }
        });
        Utils.setStatusTextColor(false, this);
        list=new ArrayList<>();
        // Runs with an empty list so the RecyclerView has an adapter before any search returns; no
        // selection is made yet.
        adapter();
    }

    private void initMap(Bundle savedInstanceState) {
        //Mapview管理地图生命周期
        mapview.onCreate(savedInstanceState);
        //初始化地图控制器对象
        aMap = mapview.getMap();
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerDragListener(this);// 设置marker可拖拽事件监听器
        aMap.setOnCameraChangeListener(this); // 添加camera地图视图状态变化监听接口
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The extra is split as longitude first, then latitude: "114.05,22.52" gives lon 114.05
        // and lat 22.52; a latitude of -1 takes the default branch.
        if (latLng1 != null) {
            String[] latlon=latLng1.split(",");
            Log.i("------",latlon[0]);
            double lat=Double.parseDouble(latlon[1]);
            double lon=Double.parseDouble(latlon[0]);
            if (lat!= -1) {
                //传入的经纬度
                LatLng latLng = new LatLng(lat, lon);
                // 修改相机的位置到该地址
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
                // 0 and 1 are the MyLocationStyle constants LOCATION_TYPE_SHOW and
                // LOCATION_TYPE_LOCATE, chosen by whether a usable point was passed.
                myLocationStyle.myLocationType(0);
                aMap.setMyLocationStyle(myLocationStyle);
            }else {
                //默认经纬度
                LatLng latLng = new LatLng(22.5215300000, 114.0550360000);
                // 修改相机的位置到默认地址
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
                myLocationStyle.myLocationType(1);
                aMap.setMyLocationStyle(myLocationStyle);
            }
        }else {
            //默认经纬度
            LatLng latLng = new LatLng(22.5215300000, 114.0550360000);
            // 修改相机的位置到默认地址
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
            myLocationStyle.myLocationType(1);
            aMap.setMyLocationStyle(myLocationStyle);
        }
        try {
            // Used by latlonToAddress for reverse geocoding; construction failure is rethrown
            // unchecked.
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        geocodeSearch.setOnGeocodeSearchListener(this);

    }

    LatLng latLng;
String latLng1;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Returns the current selection under the key "locationEty" with RESULT_OK; the extra
            // holds null if no POI was ever listed.
            case R.id.btv_choose:
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("locationEty",locationEty);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.iv_locate:
                // selftLocation is set only by a successful location fix, so before the first fix
                // there is nowhere to move to.
                if (selftLocation != null) {
                    ChangeLocation(selftLocation);
                }
                break;
            case R.id.btn_location_search:
                // An empty box only shows a centred toast and runs no search.
                if (tv_search_poi.getText().toString().equals("")) {
                   ToastUtils.showCenterToast(this,"搜索地址不能为空");
                    break;
                } else {
                    try {
                        searchPoi(tv_search_poi.getText().toString());

                    } catch (AMapException e) {
                        throw new RuntimeException(e);
                    }
                }
        }
    }

    /**
     * Nearby search with an empty keyword, type and city, limited to a circle of 10000 metres
     * around the point, up to 15 items, with full details; results arrive in onPoiSearched.
     */
    public void queryPOI(LatLng latLon) throws AMapException {
        // 第一个参数表示搜索关键字，第二个参数表示 POI 搜索类型
        // 第三个参数表示 POI 搜索区域，它以城市编码的形式表示
        PoiSearch.Query query = new PoiSearch.Query("","","");
        query.setPageSize(15);// 设置每页最多返回多少条 poiItem
        query.setExtensions("all");
        PoiSearch poiSearch = new PoiSearch(ItemLocationActivity.this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLon.latitude, latLon.longitude), 10000));// 范围
        poiSearch.setOnPoiSearchListener(this);// 设置异步搜索监听器
        poiSearch.searchPOIAsyn(); // 异步搜索
    }
    /**
     * Keyword search with no type or city limit, first page of 10 items with full details; it
     * shares the onPoiSearched callback with queryPOI.
     */
    private void searchPoi(String cityOrName) throws AMapException {
        PoiSearch.Query query = new PoiSearch.Query(cityOrName, "", "");
        query.setExtensions("all");
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);

        poiSearch.searchPOIAsyn();
    }
    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        try {
            // If construction fails, mlocationClient stays null and no listener or options are
            // set.
            mlocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mlocationClient != null) {
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 单次定位最新
            mLocationOption.setOnceLocationLatest(true);
            // 设置单次定位
            mLocationOption.setOnceLocation(true);
            // 设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            // 连接超时时间，设置定位请求超时时间
            mLocationOption.setHttpTimeOut(20000);
            // 设置是否开启缓存
            mLocationOption.setLocationCacheEnable(true);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }

    }

    /**
     * 检查Android版本
     */
    private void checkingAndroidVersion() {
        if (Build.VERSION.SDK_INT >= 23) {
            //6.0才用动态权限
            initPermission();
        } else {
            //6.0以下不用动态权限
            initLocation();
            //启动定位
            mlocationClient.startLocation();
        }
    }

    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    private void initPermission() {

        String[] perms = { android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (EasyPermissions.hasPermissions(this,perms)) {
            if (mlocationClient == null) {
                initLocation();
            }
            //启动定位
            mlocationClient.startLocation();


        } else {
            // Denied or not yet granted: shows the rationale and asks; the answer comes back
            // through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "需要权限", REQUEST_PERMISSIONS, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted re-entry into
        // initPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapview != null) {
            mapview.onDestroy();
        }
        if (mlocationClient != null) {
            // Frees the location client if deactivate has not already done so.
            mlocationClient.onDestroy();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // A failed or empty response leaves the current list and selection as they were.
        if (code != AMapException.CODE_AMAP_SUCCESS || result == null) {
            return;
        }

        list=new ArrayList<>();
        list = result.getPois();
        List<PoiItem> poiItemList=result.getPois();
        for (PoiItem poiItem:poiItemList){
            Log.d(CustomCrashUtils.TAG, " Title："+poiItem.getAdCode()
                    + " Snippet："+poiItem.getSnippet()+"id:"+poiItem.getPoiId());
        }
        adapter();
    }

    /**
     * Makes the first POI the default selection, then rebuilds the layout manager and adapter
     * around the current list on every call. The code address is province code, district code with
     * its last two digits replaced by "00", and district code: adcode "440305" gives
     * "<province>,440300,440305".
     */
    private void adapter() {
        if (list.size()>0){
            locationEty=new locationEty();
            locationEty.setLat(list.get(0).getLatLonPoint().getLatitude());
            locationEty.setLon(list.get(0).getLatLonPoint().getLongitude());
            locationEty.setTitle(list.get(0).getTitle());
            locationEty.setProvinceName(list.get(0).getProvinceName());
            locationEty.setCityName(list.get(0).getCityName());
            locationEty.setSnippet(list.get(0).getAdName());
            locationEty.setPoiId(list.get(0).getPoiId());
            String addCode=list.get(0).getAdCode().substring(0,list.get(0).getAdCode().length()-2)+"00";
            locationEty.setCodeAddress(list.get(0).getProvinceCode() + "," + addCode + "," + list.get(0).getAdCode());
        }
        rv_locations.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        walkBAdapter = new WalkBAdapter(R.layout.item_select_item, list);
        rv_locations.setAdapter(walkBAdapter);
        walkBAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e(CustomCrashUtils.TAG,"点击条目: " + position + "----userName:------- " + list.get(position));
                // Only records the tapped position in the adapter; changing the selection is done
                // by the row's own click listener in convert.
                walkBAdapter.clearOtherChecked(position);
            }
        });
        walkBAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e(CustomCrashUtils.TAG, "点击条目: " + position + "----userName:------- " + position);

            }
        });
    }

    /**
     * 地点列表适配器
     */
    class WalkBAdapter extends BaseQuickAdapter<PoiItem,  BaseViewHolder> {
        public WalkBAdapter(int layoutResId, List<PoiItem> data) {
            super(layoutResId, data);
        }
        int choiceNum = 0;
        public void clearOtherChecked(int position) {
            choiceNum = position;
        }
        @Override
        protected void convert(BaseViewHolder holder, PoiItem r) {

            holder.setText(R.id.tv_building, r.getProvinceName() + "/" + r.getCityName() + "/" + r.getAdName() + "/" + r.getSnippet());
            holder.setText(R.id.tv_address, r.getTitle());
            final TextView textView = (TextView) holder.getView(R.id.tv_distance);
            final LinearLayout litChone = (LinearLayout) holder.getView(R.id.ll_chone);
            final ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
            holder.addOnClickListener(R.id.ll_chone);
            int layoutPosition = holder.getLayoutPosition();
            // Tapping the row replaces the selection with this POI and moves the marker to it,
            // building the code address the same way as adapter(). isHandDrag is set first, so the
            // camera stop that follows keeps this choice instead of searching again.
            litChone.setOnClickListener(view -> {
                isHandDrag = true;
                locationEty=new locationEty();
                updateMapCenter(new LatLng(r.getLatLonPoint().getLatitude(), r.getLatLonPoint().getLongitude()));
                locationEty.setLat(r.getLatLonPoint().getLatitude());
                locationEty.setLon(r.getLatLonPoint().getLongitude());
                locationEty.setTitle(r.getTitle());
                locationEty.setProvinceName(r.getProvinceName());
                locationEty.setCityName(r.getCityName());
                locationEty.setSnippet(r.getAdName());
                locationEty.setPoiId(r.getPoiId());
                String addCode=r.getAdCode().substring(0,r.getAdCode().length()-2)+"00";
                locationEty.setCodeAddress(r.getProvinceCode() + "," + addCode + "," + r.getAdCode());
                Log.i("code---", r.getProvinceCode() + "," + addCode + "," + r.getAdCode());
                Log.i("code---", r.getProvinceCode() + "," + r.getCityCode() + "," + r.getAdCode());
            });
        }
    }
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

/**
 * Latest device position, updated on every successful fix while the map listener is attached; the
 * locate button uses it.
 */
LatLng selftLocation;

/**
 * 移动相机到指定位置
 *
 * @param Location 目标经纬度
 */
private void ChangeLocation(LatLng Location) {
    //可视化区域操作，也可以做视角的偏移角度
    CameraPosition cameraPosition = new CameraPosition(Location, 19, 0, 0);
    //操作视角，实现画面的缩放或者偏移量
    CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
    //触发画面更新
    aMap.moveCamera(update);
    aMap.animateCamera(update);
    //修改相机位置
    aMap.moveCamera(CameraUpdateFactory.changeLatLng(Location));
}

    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                if (mListener != null) {
                    //设置显示定位蓝点
                    mListener.onLocationChanged(amapLocation);
                    cityCode = amapLocation.getCityCode();
                    city = amapLocation.getCity();
                    selftLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    if (setlat){
                        setlat=false;
                        // Same "longitude,latitude" parsing as initMap; a latitude of -1 skips the
                        // marker and search.
                        if (latLng1 != null) {
                            String[] latlon=latLng1.split(",");
                            Log.i("------",latlon[0]);
                            double lat=Double.parseDouble(latlon[1]);
                            double lon=Double.parseDouble(latlon[0]);
                            if (lat!= -1) {
                                final LatLng latLng = new LatLng(lat, lon);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            updateMapCenter(latLng);
                                            queryPOI(latLng);
                                        } catch (AMapException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }, 300);
                            }
                        }
                    }
                } else {
                    LogUtils.e("qqq","shebei");
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                LogUtils.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }
    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            initLocation();
            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and nulls it, so a later activate builds a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /***地图点击事件**/
    @Override
    public void onMapClick(LatLng latLng) {
        LogUtils.e("latLng","点击了地图，经度："+latLng.longitude+"，纬度："+latLng.latitude);

        latlonToAddress(latLng);
        updateMapCenter(latLng);
        try {
            queryPOI(latLng);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /**
     *逆地理编码回调
     *@param result 逆地理编码结果
     *@param errorCode 返回码
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
        // On failure a long toast is shown; a successful result is not kept in any field.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            result.getRegeocodeAddress();
        } else {
            Toast.makeText(ItemLocationActivity.this, "获取地址失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 地理编码回调
     * @param result 地理编码结果
     * @param rCode 返回码
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            List<GeocodeAddress> geocodeAddressList = result.getGeocodeAddressList();
            if (geocodeAddressList != null && geocodeAddressList.size() > 0) {
                GeocodeAddress geocodeAddress = geocodeAddressList.get(0);
                geocodeAddress.getLatLonPoint();
            }
        } else {
            Toast.makeText(ItemLocationActivity.this, "获取坐标失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 经纬度转地址
     *
     * @param latLng 经纬度
     */
    //逆地理编码
    private void latlonToAddress(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        //逆地理编码查询条件：逆地理编码查询的地理坐标点，查询范围，坐标类型；
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        //返回请求结果  RegeocodeAddress
        query.setExtensions("all");
        //异步获取地址信息
        geocodeSearch.getFromLocationAsyn(query);

    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        android.util.Log.d(CustomCrashUtils.TAG, "开始拖动");

    }

    @Override
    public void onMarkerDrag(Marker marker) {
        android.util.Log.d(CustomCrashUtils.TAG, "拖动中");
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

        android.util.Log.d(CustomCrashUtils.TAG, "拖动完成");
    }
    /**
     * 更新地图的中心点坐标
     *
     * @param latLng 中心点经纬度
     */
    private void  updateMapCenter(LatLng latLng) {
        aMap.clear();
        aMap.getMapScreenMarkers().clear();
        TextView textView =new TextView(this);
        textView.setBackgroundResource(R.mipmap.icon_openmap_mark);
        Bitmap textViewBitmap = convertViewToBitmap(textView);
        Marker marker = aMap.addMarker(new MarkerOptions().
                position(latLng).
                snippet("").
                icon(BitmapDescriptorFactory.fromBitmap(textViewBitmap)));

        //可视化区域操作，也可以做视角的偏移角度
        CameraPosition cameraPosition = new CameraPosition(latLng, aMap.getCameraPosition().zoom, 0, 0);
        //操作视角，实现画面的缩放或者偏移量
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);
        //触发画面更新
        aMap.moveCamera(update);
        aMap.animateCamera(update);
        jumpPoint(marker);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        //在此处可以获取到地图中心点的经纬度

        LatLng latLng=getMapCenterPoint();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //手动拖动地图更新点
        LatLng latLng=cameraPosition.target;
        try {
            Log.d("拖动地图log","拖动地图  经度"+latLng.longitude+"   纬度："+latLng.latitude);
            updateMapCenter(latLng);
            // A move made by a row tap keeps the tapped place, so it runs no new nearby search.
            if (isHandDrag) {
                isHandDrag = false;
            } else {
                queryPOI(latLng);
            }
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * 获取地图中心点经纬度
     *
     * @return 返回经纬度
     */
    public LatLng getMapCenterPoint() {
        LatLng location = null;
        int left = mapview.getLeft();
        int top = mapview.getTop();
        int right = mapview.getRight();
        int bottom = mapview.getBottom();

        int width = right - left;
        int height = bottom - top;
        // 获取屏幕中心点 x 坐标
        int x = (int) (mapview.getX() + width / 2);

        // 获取屏幕中心点 y 坐标
        int y = (int) (mapview.getY() + height / 2);
        Point centerPoint = new Point(x, y);
        location = aMap.getProjection().fromScreenLocation(centerPoint);
        return location;
    }

    /**
     * 跳一跳Marker
     * @param marker 要跳动的Marker
     */
    public void jumpPoint(final Marker marker) {

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point startPoint = proj.toScreenLocation(markerLatlng);
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                double lng = t * markerLatlng.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }


    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * True only when the focused view is an EditText and the touch falls outside its window
     * rectangle. Edges count as outside: with left 0, a touch at x 0 fails the strict "greater
     * than" test.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
    private void hideKeyboard(IBinder token) {
        // A null token, for example with no focused view attached, skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 将View转换成bitmap
     */
    public static Bitmap convertViewToBitmap(View view){
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

}
