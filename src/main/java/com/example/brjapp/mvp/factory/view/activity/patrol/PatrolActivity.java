/*
 * Shows patrol points from a remote service as clustered markers on an AMap map, alongside the
 * device's own location and three summary counts. onCreate sets the SDK privacy flags, binds the
 * views and asks for permissions, which starts location. It then sets up the map and fires two
 * requests: getData turns each "longitude,latitude" string into a ClusterItem and fits the camera
 * to them, and getPatrolStatisticsByPolice fills the count labels. Location fixes reach
 * onLocationChanged, which feeds the map's location layer and stores selftLocation for the locate
 * button and the nearby-item dialog. Dialog callbacks and cluster clicks recentre the camera and
 * may open a detail dialog by id.
 */
package com.example.brjapp.mvp.factory.view.activity.patrol;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.ServiceSettings;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.model.patrol.getPoliceProjectEty;
import com.example.brjapp.mvp.factory.model.patrol.patrolEty;
import com.example.brjapp.mvp.factory.model.patrol.patrolStatisticsByPoliceEty;
import com.example.brjapp.mvp.factory.myview.addWaveAnimation;
import com.example.brjapp.mvp.factory.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.factory.presenter.service.PatrolService;
import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.ClusterClickListener;
import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.ClusterItem;
import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.ClusterOverlay;
import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.ClusterRender;
import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.demo.RegionItem;
import com.example.brjapp.mvp.factory.view.dialogs.CheckInfoDialog;
import com.example.brjapp.mvp.factory.view.dialogs.SearchItemDialog;
import com.example.brjapp.mvp.factory.view.dialogs.SelectItemDialog;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LoadProgressDialog;
import com.dratetra.mall.common.utils.LogUtils;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity registers itself with the map (location source), with the views (clicks), with the
 * ClusterOverlay (renderer and cluster clicks), and with the select and search dialogs (the two
 * checkData overloads). onCameraChange, onCameraChangeFinish and onMapLoaded have empty bodies.
 */
public class PatrolActivity extends AppCompatActivity implements LocationSource, AMapLocationListener, View.OnClickListener, SelectItemDialog.CheckDataClick, AMap.OnCameraChangeListener, ClusterRender, ClusterClickListener, AMap.OnMapLoadedListener, SearchItemDialog.ItemDataCkeck {
    private BiscuitTextView tv_search_poi;
    private ImageView iv_back, iv_locate;
    ImageView iv_refresh;
    private LinearLayout ll_btn_item, ll_alarm_device, ll_un_police;
    TextView tv_proj_count, tv_device_count, tv_police_count;
    MapView mapview;
    private UiSettings mUiSettings;
    addWaveAnimation addWaveAnimation;
    //声明AMapLocationClient类对象
    AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    AMapLocationClientOption mLocationOption;
    /**
     * Set by activate and cleared by deactivate. While it is non-null, each location fix is
     * forwarded to it so the map draws the location dot.
     */
    OnLocationChangedListener mListener;
    /**
     * Latitude 0 counts as "no fix yet": ll_btn_item refuses to open its dialog until
     * onLocationChanged replaces this value.
     */
    LatLng selftLocation = new LatLng(0, 0);
    Context context = this;
    //自定义聚合
    private ClusterOverlay mClusterOverlay;
    private List<ClusterItem> clusterItems;
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();
    private Marker marker;
    /**
     * Given in dp. getData converts it with dp2px before handing it to ClusterOverlay, so at
     * density 2.0 the radius is 200 px.
     */
    private int clusterRadius = 100;
    AMap aMap;
    List<patrolEty> patrolEtyList;
    /**
     * Keeps the last project chosen in SelectItemDialog, written by checkData.
     */
    getPoliceProjectEty getPoliceProjectEty;

    /**
     * Shared by both getData paths. It is shown when a request starts and dismissed in both
     * onSuccess and onFail, so a failed request does not leave it spinning.
     */
    LoadProgressDialog loadProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The location client constructor and the map refuse to work until these privacy flags are
        // set. They therefore come before setContentView inflates the MapView and before
        // checkingAndroidVersion may create the client.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
//隐私合规弹窗已同意，默认打勾
        ServiceSettings.updatePrivacyShow(this, true, true);
//隐私合规弹窗已同意，默认打勾
        ServiceSettings.updatePrivacyAgree(this, true);
        setContentView(R.layout.activity_patrol);
        tv_search_poi = findViewById(R.id.tv_search_poi);
        iv_back = findViewById(R.id.iv_back);
        ll_btn_item = findViewById(R.id.ll_btn_item);
        tv_proj_count = findViewById(R.id.tv_proj_count);
        tv_device_count = findViewById(R.id.tv_device_count);
        tv_police_count = findViewById(R.id.tv_police_count);
        iv_locate = findViewById(R.id.iv_locate);
        iv_refresh = findViewById(R.id.iv_refresh);
        ll_alarm_device = findViewById(R.id.ll_alarm_device);
        ll_un_police = findViewById(R.id.ll_un_police);
        iv_refresh.setOnClickListener(this);
        iv_locate.setOnClickListener(this);
        tv_search_poi.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ll_btn_item.setOnClickListener(this);
        ll_alarm_device.setOnClickListener(this);
        ll_un_police.setOnClickListener(this);

        Utils.setStatusTextColor(false, this);
        // If permissions are already granted, the client is created and started here. When initMap
        // then enables the location layer, activate finds a client and only stores the listener.
        checkingAndroidVersion();
        initMap(savedInstanceState);
        // Created before getData because getData calls show on it at once.
        loadProgressDialog = new LoadProgressDialog(this, "");
        loadProgressDialog.show();
        getData();
        getPatrolStatisticsByPolice();
    }

    /**
     * Fills the three count labels from one response. A response code other than 1, null data or a
     * failure leaves the labels as they were.
     */
    private void getPatrolStatisticsByPolice() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).PutpatrolStatisticsByPolice(), new RetrofitPresenter.IResponseListener<BaseResponse<patrolStatisticsByPoliceEty>>() {
            @Override
            public void onSuccess(BaseResponse<patrolStatisticsByPoliceEty> patrolEtyBaseResponse) {

                if (patrolEtyBaseResponse.getCode() != 1 || patrolEtyBaseResponse.getData() == null) {
                    return;
                }
                tv_proj_count.setText(patrolEtyBaseResponse.getData().getProjectCount());
                tv_device_count.setText(patrolEtyBaseResponse.getData().getDeviceCount());
                tv_police_count.setText(patrolEtyBaseResponse.getData().getPoliceRecordCount());
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * Measures the view with no size limits, lays it out at that natural size, and returns the
     * drawing cache that buildDrawingCache fills. The bitmap belongs to the view's cache.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // 测量 View 的大小
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // 布局 View
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // 生成位图
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Rebuilds the whole marker layer from the patrol list on each call. Replies are only acted on
     * when code is 1 and the list is non-empty, so an empty reply keeps the previous overlay.
     */
    private void getData() {

        loadProgressDialog.show();
        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).PutPatrolList(""), new RetrofitPresenter.IResponseListener<BaseResponse<List<patrolEty>>>() {

            @Override
            public void onSuccess(BaseResponse<List<patrolEty>> patrolEtyBaseResponse) {
                loadProgressDialog.dismiss();
                if (patrolEtyBaseResponse.getCode() == 1 && patrolEtyBaseResponse.getData() != null && patrolEtyBaseResponse.getData().size() > 0) {

                    List<patrolEty> patrolEtyList = patrolEtyBaseResponse.getData();
                    List<ClusterItem> clusterItems = new ArrayList<ClusterItem>();
                    for (int i = 0; i < patrolEtyList.size(); i++) {
                        String longiLatitudes = patrolEtyList.get(i).getLongiLatitude();
                        // Null and empty coordinate strings are skipped, so such rows get no
                        // marker.
                        if (longiLatitudes != null) {
                            if (longiLatitudes.equals("")) {
                                Log.e("----", "空数据不处理");

                            } else {

                                // 格式为 经度,纬度
                                String[] arr = longiLatitudes.split(",");
                                Log.i("------", arr[0]);
                                double lat = Double.parseDouble(arr[1]);
                                double lon = Double.parseDouble(arr[0]);
                                LatLng marker2 = new LatLng(lat, lon);
                                boolean patrolStatus = patrolEtyList.get(i).isPoliceStatus();
                                String id = patrolEtyList.get(i).getId();
                                // The id stored here is what the cluster click later passes to
                                // CheckInfoDialog when a cluster holds a single item.
                                RegionItem regionItem = new RegionItem(marker2, id, patrolStatus);
                                clusterItems.add(regionItem);

                            }
                        } else {
                            Log.e("----", "null空数据不处理");
                        }
                    }
                    // The previous overlay is released before a new one is built over the fresh
                    // list, so refreshes do not stack overlays.
                    if (mClusterOverlay != null) {
                        mClusterOverlay.onDestroy();
                    }
                    mClusterOverlay = new ClusterOverlay(aMap, clusterItems, dp2px(getApplicationContext(),
                            clusterRadius), getApplicationContext());
                    mClusterOverlay.setClusterRenderer(PatrolActivity.this);
                    mClusterOverlay.setOnClusterClickListener(PatrolActivity.this);


                    // Fits the camera so every parsed point is visible with 18 px of margin. The
                    // isEmpty check skips the camera move when every row lacked coordinates.
                    LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                    for (ClusterItem clusterItem : clusterItems) {
                        boundsBuilder.include(clusterItem.getPosition());
                    }
                    int padding = 18; // offset from edges of the map in pixels
                    if (!clusterItems.isEmpty()) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding);
                        aMap.animateCamera(cameraUpdate);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                loadProgressDialog.dismiss();
            }
        });
    }

    /**
     * Creates and configures the location client but does not start it; each caller calls
     * startLocation itself. If the constructor throws (for example, privacy not agreed), the
     * exception is printed, mlocationClient stays null and no options are applied.
     */
    private void initLocation() {
        try {
            //初始化client
            mlocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mlocationClient != null) {
            mlocationClient.setLocationListener(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //单次结果最新
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setHttpTimeOut(10000);
            mLocationOption.setLocationCacheEnable(true);
            if (mlocationClient != null) {
                mlocationClient.setLocationOption(mLocationOption);
            }
        }
    }

    /**
     * mapview.onCreate must receive savedInstanceState before getMap. The same view then gets
     * onResume, onPause, onSaveInstanceState and onDestroy forwarded from the matching activity
     * callbacks.
     */
    private void initMap(Bundle savedInstanceState) {
        mapview = findViewById(R.id.mapview);


        mapview.onCreate(savedInstanceState);
        aMap = mapview.getMap();

        // The source is set before setMyLocationEnabled(true) so that enabling the layer calls
        // activate on this activity.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        LatLng latLng = new LatLng(22.521530, 114.055036);
        // Starting view at zoom 18. A successful getData later replaces it by animating to the
        // bounds of the loaded points.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));

        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false); //控制整个地图的旋转手势。
        mUiSettings.setTiltGesturesEnabled(false);
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        // Transparent fill and stroke hide the accuracy circle around the location dot.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
    }

    /**
     * Below API 23, location permissions are granted at install, so the client is created and
     * started directly without a runtime request.
     */
    private void checkingAndroidVersion() {
        //Android6.0及以上先获取权限再定位
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermission();
        } else {
            initLocation();

            mlocationClient.startLocation();
        }
    }

    /**
     * EasyPermissions calls this method again once every permission with request code 9527 is
     * granted. The second call then takes the first branch and starts location. The code must
     * match the one passed to requestPermissions.
     */
    @AfterPermissionGranted(9527)
    private void requestPermission() {
        String[] params = {Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, params)) {
            //已获取权限，直接调用定位
            if (mlocationClient == null) {
                initLocation();
            }

            mlocationClient.startLocation();
        } else {
            //申请权限
            EasyPermissions.requestPermissions(this, "需要权限", 9527, params);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing results to EasyPermissions is what triggers the @AfterPermissionGranted re-run
        // of requestPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_poi:
                SearchItemDialog searchItemDialog = new SearchItemDialog();
                searchItemDialog.showDialog(getSupportFragmentManager(), "SearchItemDialog");
                break;

            case R.id.iv_locate:
                // Recentres on the last stored fix. Before any fix this is (0,0).
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(selftLocation));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                break;
            case R.id.iv_refresh:
                // The argument keeps the my-location layer while every other marker is removed.
                // getData then rebuilds the cluster overlay.
                aMap.clear(true);
                getData();
                getPatrolStatisticsByPolice();
                break;
            case R.id.ll_btn_item:
                Bundle bundle = new Bundle();
                if (selftLocation.latitude == 0) {
                    ToastUtils.showCenterToast(this, "定位中，请稍后重试");
                    return;
                }
                // Passed as "latitude,longitude", the reverse of the "longitude,latitude" order
                // the service uses for point coordinates.
                bundle.putString("latlog", selftLocation.latitude + "," + selftLocation.longitude);
                SelectItemDialog selectItemDialog = new SelectItemDialog();
                selectItemDialog.showDialog(getSupportFragmentManager(), bundle, "SelectItemDialog");

                break;
            case R.id.ll_alarm_device:
                // Only the typeUrl key differs between these two buttons. WebviewActivity receives
                // the object through IntentUtil and chooses its page from it.
                deviceTreeEty.ChildrenDTO deviceTreeEty = new deviceTreeEty.ChildrenDTO();
                deviceTreeEty.setTypeUrl("alarmaDevice");
                IntentUtil.get().goActivity(this, WebviewActivity.class, deviceTreeEty);
                break;
            case R.id.ll_un_police:
                deviceTreeEty.ChildrenDTO deviceTreeEty1 = new deviceTreeEty.ChildrenDTO();
                deviceTreeEty1.setTypeUrl("waitAlarm");
                IntentUtil.get().goActivity(this, WebviewActivity.class, deviceTreeEty1);
                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapview != null) {
            mapview.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
        // onResume also follows onCreate, so on first start both requests are issued a second
        // time. Each getData reply rebuilds the overlay from scratch.
        getData();
        getPatrolStatisticsByPolice();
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

    /**
     * Called by the map when its location layer is enabled. The client is created and started only
     * if none exists, so a client already started by the permission path is not restarted.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            initLocation();
            mlocationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client and nulls it, so the next activate builds a fresh one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix. Other codes are only logged, and selftLocation
            // keeps its previous value.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                String address = aMapLocation.getAddress();
                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);
                } else {
                    Log.e("qqq", "shibai");
                }
                // Stored even when no listener is attached, so the locate button and the nearby
                // dialog work while the location layer is inactive.
                selftLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Called by SelectItemDialog. It stores the chosen project and moves the camera to its
     * "longitude,latitude" point. An empty string shows a toast; null is only logged.
     */
    @Override
    public void checkData(getPoliceProjectEty projectEty) {
        getPoliceProjectEty getPoliceProjectEty = new getPoliceProjectEty();
        this.getPoliceProjectEty = projectEty;
        String longiLatitudes = projectEty.getLongiLatitude();
        if (longiLatitudes != null) {
            if (longiLatitudes.equals("")) {
                Toast.makeText(this, "没有经纬度", Toast.LENGTH_LONG).show();

            } else {

                String[] arr = longiLatitudes.split(",");
                Log.i("------", arr[0]);
                double lat = Double.parseDouble(arr[1]);
                double lon = Double.parseDouble(arr[0]);
                LatLng marker2 = new LatLng(lat, lon);
                //把你选择获取取的标记点传过去
                updateMapCenter(marker2);
            }
        } else {
            Log.e("----", "null空数据不处理");
        }
    }

    /**
     * Moves the camera to zoom 19, 30° tilt and bearing 0. moveCamera jumps there at once, and
     * animateCamera is then given the same position. Disabling tilt gestures in initMap does not
     * stop this programmatic tilt.
     */
    private void updateMapCenter(LatLng latLng) {


        float level = 19; // 自定义视图级别
        float bearing = 0; // 自定义方向角
        float tilt = 30; // 自定义倾斜角
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, level, tilt, bearing));
        aMap.moveCamera(cameraUpdate);
        aMap.animateCamera(cameraUpdate);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public Drawable getDrawAble(int clusterNum) {
        return null;
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 100 dp at density
     * 2.625 gives 262.5 + 0.5 = 263.
     */
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Zooms to the bounds of the tapped cluster with no padding. The loop leaves
     * pathologicalDamageIds holding the last item's id, which is only used when the cluster holds
     * exactly one item, so it is that item's id.
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // 点击聚合大点后，一键缩放到包括所有marker大小
        LatLngBounds.Builder b = LatLngBounds.builder();
        String pathologicalDamageIds = "";
        for (ClusterItem clusterItem : clusterItems) {
            b.include(clusterItem.getPosition());
            pathologicalDamageIds = clusterItem.getId();
        }
        for (ClusterItem clusterItem : clusterItems) {
            b.include(clusterItem.getPosition());
        }

        LatLngBounds bounds = b.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        if (clusterItems.size() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("id", pathologicalDamageIds);
            CheckInfoDialog checkInfoDialog = new CheckInfoDialog();
            checkInfoDialog.showDialog(getSupportFragmentManager(), bundle, "CheckInfoDialog");
        }
    }

    /**
     * Called by SearchItemDialog. It parses the same "longitude,latitude" format and recentres
     * like the other checkData overload, and also opens CheckInfoDialog when the item has an id.
     */
    @Override
    public void checkData(patrolEty projectEty) {
        new patrolEty();
        String longiLatitudes = projectEty.getLongiLatitude();
        if (longiLatitudes != null) {
            if (longiLatitudes.equals("")) {
                Toast.makeText(this, "没有经纬度", Toast.LENGTH_LONG).show();

            } else {

                String[] arr = longiLatitudes.split(",");
                Log.i("------", arr[0]);
                double lat = Double.parseDouble(arr[1]);
                double lon = Double.parseDouble(arr[0]);
                LatLng marker2 = new LatLng(lat, lon);
                updateMapCenter(marker2);
                if (projectEty.getId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", projectEty.getId());
                    CheckInfoDialog checkInfoDialog = new CheckInfoDialog();
                    checkInfoDialog.showDialog(getSupportFragmentManager(), bundle, "CheckInfoDialog");
                }

            }
        } else {
            LogUtils.e("----", "null空数据不处理");
        }
    }

    /**
     * 跳动的marker
     */
    public void jumpPoint(final Marker marker) {
        // The Handler binds to the calling thread's looper, so this must be called on a thread
        // with one, such as the main thread.
        final Handler handler = new Handler();
        // uptimeMillis is monotonic, so elapsed time is not affected by wall-clock changes.
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        // Finds the point 100 screen pixels above the marker and converts it back to a LatLng. The
        // marker starts there and bounces down to its real position.
        Point startPoint = proj.toScreenLocation(markerLatlng);
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Elapsed time as a fraction of 1500 ms, passed through BounceInterpolator. At 750
                // ms the input is 0.5.
                float t = interpolator.getInterpolation(elapsed / (float) duration);
                // Blends linearly between the raised start (t = 0) and the marker's own position
                // (t = 1).
                double lng = t * markerLatlng.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Reposts itself about every 16 ms, roughly one frame, while the interpolated
                // value is below 1.0.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
}
