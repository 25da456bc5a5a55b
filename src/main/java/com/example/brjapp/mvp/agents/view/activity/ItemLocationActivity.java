/*
 * Lets the user pick a place on an AMap map and hands it back to the calling activity. An optional
 * "latlng" extra sets where the camera starts; without it a fixed default point is shown. After
 * the first location fix, the camera moves to the passed point and searches nearby. Map taps,
 * finished camera moves and keyword searches all start asynchronous POI searches. Their results go
 * to onPoiSearched, which rebuilds the list and preselects the first entry into locationEty;
 * tapping a row replaces that selection and re-pins the map. The shared isHandDrag flag keeps a
 * row tap's camera move from starting another search, and the choose button returns locationEty as
 * the activity result.
 */
package com.example.brjapp.mvp.agents.view.activity;

import android.Manifest;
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

public class ItemLocationActivity extends AppCompatActivity implements AMapLocationListener, LocationSource, View.OnClickListener, PoiSearch.OnPoiSearchListener, AMap.OnMapClickListener, View.OnLongClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, AMap.OnMarkerDragListener, AMap.OnCameraChangeListener, Animation.AnimationListener  {
    /**
     * Result code that the POI and geocode callbacks treat as success; any other code is ignored
     * or answered with a toast.
     */
    private static final int PARSE_SUCCESS_CODE = 1000;
    AMapLocationClient mlocationClient = null;
    AMapLocationClientOption mLocationOption = null;
    private RecyclerView rv_locations;
    private MapView mapview;
    private BiscuitEdittext tv_search_poi;
    private ImageView iv_locate,iv_back;
    private Button btn_location_search;
    private BiscuitTextView btv_choose;
    AMap aMap;
    private UiSettings mUiSettings;

    /**
     * Current POI results shown in the list. onPoiSearched replaces the reference, and adapter()
     * binds a new adapter to whatever list it holds.
     */
    List<PoiItem> list;
    PoiItem poiItemData;
    private WalkBAdapter walkBAdapter;
    private String cityCode = null;
    String latLng1;
    /**
     * selftLocation is the device position from the latest successful fix. It stays null until the
     * first fix, so the locate button does nothing before then.
     */
    LatLng latLng;LatLng selftLocation;
    private GeocodeSearch geocodeSearch;
    /**
     * Set by a list-row tap just before it moves the camera, and cleared by the next
     * onCameraChangeFinish. That finished move then re-pins the marker without starting a new
     * nearby search.
     */
    boolean isHandDrag = false;

    /**
     * One-shot flag: only the first successful fix moves the camera to the passed-in point and
     * searches around it.
     */
    boolean setlat = true;
    private String city;
    private int currentPosition = 0;

    //选中的位置信息
    locationEty locationEty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Privacy consent is declared for both the location and search SDKs before
            // checkingAndroidVersion and initMap create any location client or search object. The
            // location client constructor throws when consent is missing.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            ServiceSettings.updatePrivacyShow(this,true,true);
            ServiceSettings.updatePrivacyAgree(this,true);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Raw "longitude,latitude" string from the caller, or null. Both initMap and the first
        // location fix parse it again.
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

        //校验Android版本，6.0才有运行时权限
        checkingAndroidVersion();

        //初始化地图
        initMap(savedInstanceState);
        iv_back.setOnClickListener(this);

        //监听键盘回车 搜索
        tv_search_poi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    // Returning false leaves the editor's default action handling in place. A
                    // search exception is rethrown unchecked.
                    searchPoi(Objects.requireNonNull(tv_search_poi.getText()).toString());
                } catch (AMapException e) {
                    throw new RuntimeException(e);
                }
                return false;
            }
        });
        Utils.setStatusTextColor(false, this);
        list = new ArrayList<>();
        adapter();
    }


    private void initMap(Bundle savedInstanceState) {
        // MapView needs onCreate here and also the forwarded onResume, onPause,
        // onSaveInstanceState and onDestroy below, or the map does not render or release its
        // resources.
        mapview.onCreate(savedInstanceState);
        aMap = mapview.getMap();
        //设置自己定位的监听
        aMap.setLocationSource(this);
        //默认 缩放地图
        aMap.moveCamera(CameraUpdateFactory.zoomTo(19));
        // Enabling the my-location layer makes the map call activate() with its listener. That
        // listener is what onLocationChanged later feeds fixes to.
        aMap.setMyLocationEnabled(true);
        //地图点击事件
        aMap.setOnMapClickListener(this);
        aMap.setOnMapClickListener(this);

        aMap.setOnMarkerDragListener(this);
        aMap.setOnCameraChangeListener(this);

        mUiSettings = aMap.getUiSettings(); // 获取控件对象

        mUiSettings.setZoomControlsEnabled(true); // 设置是否显示缩放按钮
        mUiSettings.setRotateGesturesEnabled(false); // 设置是否可以旋转手势
        mUiSettings.setTiltGesturesEnabled(false); // 设置是否可以倾斜手势

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        if(latLng1!=null){
            //传入格式为 "经度,纬度"
            String[] latlonc = latLng1.split(",");
            Log.i("------",latlonc[0]);
            // Index 1 is latitude and index 0 is longitude. For example, "114.05,22.52" gives
            // LatLng(22.52, 114.05). An extra without a comma makes latlonc[1] throw.
            LatLng  selectLatLng = new LatLng(Double.parseDouble(latlonc[1]), Double.parseDouble(latlonc[0]));
            // A latitude of exactly -1.0 marks "no position passed", and the same fixed default is
            // used as when the extra is absent.
            if(!(Double.parseDouble(latlonc[1])==-1.0)){

                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectLatLng, 18));
                myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
                aMap.setMyLocationStyle(myLocationStyle);
            }else{
                LatLng latLng = new LatLng(22.52153,114.055036);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
                myLocationStyle.myLocationType(1);
                aMap.setMyLocationStyle(myLocationStyle);
            }
        }else{
            LatLng latLng = new LatLng(22.52153,114.055036);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
            myLocationStyle.myLocationType(1);
            aMap.setMyLocationStyle(myLocationStyle);
        }

        // GeocodeSearch's constructor can throw AMapException, which is rethrown unchecked. Its
        // results come back through onRegeocodeSearched and onGeocodeSearched.
        try {
            /* 地址与坐标互转 */
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        geocodeSearch.setOnGeocodeSearchListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_location_search:
                // An empty search box only shows a toast. The keyboard's enter action above skips
                // this check and searches even with empty text.
                if(tv_search_poi.getText().toString().equals("")){

                    ToastUtils.showCenterToast(this,"搜索地址不能为空");
                }else {
                    try {
                        searchPoi(tv_search_poi.getText().toString());
                    } catch (AMapException e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            case R.id.iv_locate:
                if (selftLocation != null) {
                    // Recentres on the device's own position at zoom 19 with no tilt or rotation.
                    // It only moves the camera and does not re-pin the marker directly.
                    ChangeLocation(selftLocation);
                }
                
                break;
            case R.id.iv_back:
                finish();

                break;
            case R.id.btv_choose:
                // Returns the current selection under the key "locationEty". If no result was ever
                // preselected or tapped, the bundle carries null.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("locationEty",  locationEty) ;
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
    /**
     * Nearby search: an empty keyword inside a 10000-metre circle around the point, 15 results per
     * page. The results arrive asynchronously in onPoiSearched, the same callback searchPoi uses.
     */
    public void queryPOI(LatLng latLng) throws AMapException {
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(15);

        query.setExtensions("all");//可选值：base、all，返回基本或者全部信息
        PoiSearch poiSearch = new PoiSearch(this, query);

        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude,latLng.longitude), 10000));

        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();//异步
    }

    private void searchPoi(String s) throws AMapException {
        // Keyword search with an empty city argument, asking for the first page of at most 10
        // results.
        PoiSearch.Query query = new PoiSearch.Query(s, "", "");
        query.setExtensions("all");// //可选值：base、all ;返回基本或者全部信息
        query.setPageSize(10);// 设置每页最多返回多少条poiItem
        query.setPageNum(1);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        poiSearch.searchPOIAsyn();//异步搜寻
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        try {
            //初始化client
            mlocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mlocationClient != null) {
            //设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置定位模式为高精度模式
            mLocationOption = new AMapLocationClientOption();

            // Settings for a single, fresh, high-accuracy fix with an address, a 20-second timeout
            // and no cached result. After that one fix the client reports nothing more unless
            // started again.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取最近精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);
            //单次定位
            mLocationOption.setOnceLocation(true);
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置定位请求超时时间，单位是毫秒
            mLocationOption.setHttpTimeOut(20000);
            //关闭定位缓存
            mLocationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
    }

    /**
     * 校验Android版本，用于定位的动态权限
     */
    private void checkingAndroidVersion() {
        //Android6.0及以上先获取权限再定位
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above, location starts only once permissions are held. Below that, the
            // client is created and started at once.
            requestPermission();
        } else {
            initLocation();
            mlocationClient.startLocation();
        }
    }

    private static final int REQUEST_PERMISSIONS = 9527;
    /**
     * 请求定位所需权限，授权后再次执行
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    private void requestPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this, permissions)) {
            //已拥有权限，开始定位
            if (mlocationClient == null) {
                initLocation();
            }
            //启动定位
            mlocationClient.startLocation();
        } else {
            //没有权限则让用户授权
            EasyPermissions.requestPermissions(this, "需要权限", REQUEST_PERMISSIONS, permissions);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which is what triggers the
        // @AfterPermissionGranted re-invocation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 销毁定位
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mapview) {
            mapview.onDestroy();
        }
        if (mlocationClient != null) {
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
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

        if (i != PARSE_SUCCESS_CODE || poiResult == null) {
            return;
        }
        list = new ArrayList<PoiItem>();
        // The new result list replaces the old one once the result code i shows success.
        list = poiResult.getPois();
        // Before the list is set, this call's result is not used.
        poiResult.getPois();
        for (PoiItem item:list){
            Log.d(CustomCrashUtils.TAG," Title："+ item.getAdCode()+" Snippet："+item.getSnippet()+"id:"+item.getPoiId());
        }
        adapter();

    }
    private void adapter() {
        // Preselects the first result so the choose button has something to return without a tap.
        // onCreate calls this with an empty list, which leaves locationEty null.
        if (list.size() > 0) {
            locationEty = new locationEty();
            locationEty.setLat(list.get(0).getLatLonPoint().getLatitude());
            locationEty.setLon(list.get(0).getLatLonPoint().getLongitude());
            locationEty.setTitle(list.get(0).getTitle());
            locationEty.setProvinceName(list.get(0).getProvinceName());
            locationEty.setCityName(list.get(0).getCityName());
            locationEty.setSnippet(list.get(0).getAdName());
            locationEty.setPoiId(list.get(0).getPoiId());
            //由区县编码得到城市编码
            String cityafter = list.get(0).getAdCode().substring(0, list.get(0).getAdCode().length()-2) + "00";
            locationEty.setCodeAddress(list.get(0).getProvinceCode()+","+cityafter+","+list.get(0).getAdCode());
        }
        // Every call builds a new layout manager and adapter over the current list, instead of
        // updating the previous adapter.
        rv_locations.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        walkBAdapter = new WalkBAdapter(R.layout.item_select_item, list);
        rv_locations.setAdapter(walkBAdapter);
        walkBAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e(CustomCrashUtils.TAG, "点击条目: " + position + "----userName:------- " + list.get(position));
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
     * 移动镜头到指定位置
     */
    private void ChangeLocation(LatLng latLng) {
        CameraUpdate cPosition = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 19, 0, 0));
        aMap.moveCamera(cPosition);
        aMap.animateCamera(cPosition);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * Binds each PoiItem to a row showing province/city/district/snippet and the title. The row's
     * ll_chone click handler selects that item.
     */
    class WalkBAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
        int choiceNum = 0;
        public WalkBAdapter(int layoutResId, List<PoiItem> data) {
            super(layoutResId, data);
        }

        public void clearOtherChecked(int choiceNum) {
            this.choiceNum = choiceNum;
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            helper.setText(R.id.tv_building, item.getProvinceName() +"/"+item.getCityName() +"/"+item.getAdName() +"/"+item.getSnippet());
            helper.setText(R.id.tv_address, item.getTitle());
            TextView tv_distance = helper.getView(R.id.tv_distance);
            LinearLayout ll_chone = helper.getView(R.id.ll_chone);
            ImageView iv_check = helper.getView(R.id.iv_check);
            helper.addOnClickListener(R.id.ll_chone);
            int mPosition = helper.getLayoutPosition();
            ll_chone.setOnClickListener((v)->{
                // Set before updateMapCenter moves the camera, so the resulting
                // onCameraChangeFinish sees it and skips the nearby search that would replace this
                // list.
                isHandDrag = true;
                locationEty = new locationEty();
                LatLng latLng1 = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                updateMapCenter(latLng1);
                locationEty.setLat(item.getLatLonPoint().getLatitude());
                locationEty.setLon(item.getLatLonPoint().getLongitude());
                locationEty.setTitle(item.getTitle());
                locationEty.setProvinceName(item.getProvinceName());
                locationEty.setCityName(item.getCityName());
                locationEty.setSnippet(item.getAdName());
                locationEty.setPoiId(item.getPoiId());
                // Same district-to-city code derivation as in adapter(), so a tapped row stores
                // codeAddress in the same form as the preselected one.
                String cityafter = item.getAdCode().substring(0, item.getAdCode().length()-2) + "00";
                locationEty.setCodeAddress(item.getProvinceCode()+","+cityafter+","+item.getAdCode());
                Log.i("code---",item.getProvinceCode()+","+item.getCityCode()+","+item.getAdCode());
            });
        }
    }



    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning false leaves the map's default marker-click handling in place.
        return false;
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 means success. Failures are only logged.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                if(mListener !=null ){
                    mListener.onLocationChanged(amapLocation);
                    //获取城市编码
                    cityCode = amapLocation.getCityCode();
                    city = amapLocation.getCity();
                    selftLocation=new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

                    if(setlat){
                        setlat = false;
                        if(latLng1!=null){
                            String[] latlonc = latLng1.split(",");
                            Log.i("------",latlonc[0]);
                            LatLng  selectLatLng = new LatLng(Double.parseDouble(latlonc[1]), Double.parseDouble(latlonc[0]));

                            if(!(Double.parseDouble(latlonc[1])==-1.0)){
                            //延时后移动到传入的位置并搜索周边
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            updateMapCenter(selectLatLng);
                                            queryPOI(selectLatLng);
                                        } catch (AMapException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }, 300);

                            }
                        }
                    }


                }else{
                    LogUtils.e("qqq","shebei");
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                LogUtils.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    OnLocationChangedListener mListener;
    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Only builds and starts a client if none exists, so one already started from
        // requestPermission is reused.
        if (mlocationClient == null) {
            initLocation();
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and drops the reference, so the next activate() builds a
        // fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 点击地图
     */

    @Override
    public void onMapClick(LatLng latLng) {
        LogUtils.e("latLng", "点击了地图，经度：" + latLng.longitude + "，纬度：" + latLng.latitude);
        // A tap re-pins the map and searches around the tapped point. The camera move that this
        // starts also reaches onCameraChangeFinish, which checks isHandDrag.
        updateMapCenter(latLng);
        try {
            queryPOI(latLng);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /*
     *  根据经纬度搜索地址的回调
     * */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On success the reverse-geocoded address is fetched but not used; on failure a toast is
        // shown.
        if (rCode == PARSE_SUCCESS_CODE) {
            result.getRegeocodeAddress();
        } else {
            Toast.makeText(this, "获取地址失败", Toast.LENGTH_LONG).show();
        }
    }

    /*
     *  //根据地址名字搜索经纬度
     * */
    @Override
    public void onGeocodeSearched(GeocodeResult res, int rCode) {
        if (rCode == PARSE_SUCCESS_CODE) {
            List<GeocodeAddress> addressList = res.getGeocodeAddressList();
            if (addressList != null && addressList.size() > 0) {
                GeocodeAddress address = addressList.get(0);
                LatLonPoint lonLat = address.getLatLonPoint();
            }
        } else {
            Toast.makeText(this, "获取坐标失败", Toast.LENGTH_LONG).show();
        }
    }

    private void latlonToAddress(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Reverse geocoding within 500 metres of the point using AMap coordinates. The result is
        // delivered to onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        query.setExtensions("all");
        geocodeSearch.getFromLocationAsyn(query);
    }


    @Override
    public void onMarkerDragStart(Marker marker) {
        // 开始拖动标记
        Log.d(CustomCrashUtils.TAG, "开始拖动");
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        //正在拖动标记
        Log.d(CustomCrashUtils.TAG, "拖动中");
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        //拖动结束
        Log.d(CustomCrashUtils.TAG, "拖动完成");
    }

    /**
     * 根据给定的坐标添加图标
     */
    private void updateMapCenter(LatLng latLng) {
        // Clearing the map removes the previous pin and any other overlays, so only one marker is
        // shown at a time.
        aMap.clear();
        aMap.getMapScreenMarkers().clear();
        String content = "";
        TextView textView=new TextView(this);
        // The marker icon is a blank TextView with a mipmap background, drawn to a bitmap at that
        // background's size.
        textView.setBackgroundResource(R.mipmap.icon_openmap_mark);
        Bitmap bitmap=convertViewToBitmap(textView);
        Marker marker =aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .snippet(content)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));

        // Keeps the current zoom but resets tilt and rotation to 0 while centring on the point.
        CameraUpdate cPosition = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, aMap.getCameraPosition().zoom, 0, 0));
        aMap.moveCamera(cPosition);
        aMap.animateCamera(cPosition);
        jumpPoint(marker);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        //当地图变化时，计算地图中心点
        LatLng curPos =getMapCenterPoint();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //更新定位坐标
        LatLng curPos =cameraPosition.target;
        try {
            Log.d("拖动地图log", "拖动地图  经度" + curPos.longitude+"   纬度："+curPos.latitude);
            // Every finished camera move re-pins the new centre. It searches around it too, unless
            // a row tap made the move: then the tapped place stays chosen.
            updateMapCenter(curPos);
            if (isHandDrag) {
                isHandDrag = false;
            } else {
                queryPOI(curPos);
            }
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts the MapView's pixel centre into map coordinates. For example, a view at x=0, y=200
     * that is 1080×1600 gives the point (540, 1000). Integer division drops odd half-pixels.
     */
    public LatLng getMapCenterPoint() {
        int left = mapview.getLeft();
        int top = mapview.getTop(); int right = mapview.getRight();int bottom = mapview.getBottom();
        int centerX = (int) (mapview.getX()+(right - left) / 2);
        int centerY = (int) (mapview.getY()+(bottom - top) / 2);
        return aMap.getProjection().fromScreenLocation(new Point(centerX, centerY));
    }

    /**
     * 给Marker设置跳动动画
     * * @param marker
     * */

    public void jumpPoint(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        // The drop starts 100 pixels above the marker, converted back into map coordinates. It
        // therefore covers a fixed screen distance at any zoom.
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long duration = 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Elapsed time over 1500 ms gives the progress fed to the bounce curve. For
                // example, at 750 ms the input is 0.5. The marker sits at t×target + (1−t)×start,
                // so t=0 is the raised point and t=1 is the marker's true position.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * markerLatlng.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // The runnable re-posts itself about every 16 ms until the curve reaches 1.0,
                // which ends the animation.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // Checks only on ACTION_DOWN, and always passes the event on, so the touched view still
        // gets the tap after the keyboard hides.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    // 返回true 就隐藏软键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // True when the touch falls outside the focused EditText's window rectangle. The
            // inequalities are strict, so a touch exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //将View绘制为Bitmap
    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its natural size. With no text, that size
        // comes from its background, and the layout call fixes those bounds before the drawing
        // cache is built.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        return bitmap;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
