/*
 * Shows patrol projects as clustered markers on an AMap map, along with the user's live location
 * and three counters from the server. Startup sets the SDK privacy flags, wires the buttons, asks
 * for permissions and starts a location client, then builds the map and fetches the project list
 * and the statistics; onResume and the refresh button fetch both again. Each project's
 * "longitude,latitude" string becomes a cluster item, and a fresh ClusterOverlay draws the items
 * through getDrawAble and sends taps to the cluster onClick. Location fixes land in selftLocation,
 * which the locate button and the nearby-items dialog read. The checkData callbacks from the two
 * dialogs move the map to a chosen project.
 */
package com.example.brjapp.mvp.agents.view.activity.patrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.ServiceSettings;
import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.model.alarm.deviceTreeEty;
import com.example.brjapp.mvp.factory.model.patrol.getPoliceProjectEty;
import com.example.brjapp.mvp.factory.model.patrol.patrolEty;
import com.example.brjapp.mvp.agents.model.patrol.patrolStatisticsByPoliceEty;
import com.example.brjapp.mvp.factory.myview.addWaveAnimation;
import com.example.brjapp.mvp.agents.presenter.RetrofitPresenter;
import com.example.brjapp.mvp.agents.presenter.service.PatrolService;
import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.ClusterClickListener;
import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.ClusterItem;
import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.ClusterOverlay;
import com.example.brjapp.mvp.agents.view.activity.patrol.cluster.ClusterRender;
import com.example.brjapp.mvp.agents.view.activity.patrol.cluster.demo.RegionItem;
import com.example.brjapp.mvp.agents.view.dialogs.CheckInfoDialog;
import com.example.brjapp.mvp.agents.view.dialogs.SearchItemDialog;
import com.example.brjapp.mvp.agents.view.dialogs.SelectItemDialog;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.base.BaseResponse;
import com.dratetra.mall.common.utils.IntentUtil;
import com.dratetra.mall.common.utils.LoadProgressDialog;
import com.dratetra.mall.common.utils.ToastUtils;
import com.dratetra.mall.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the map's LocationSource, the location client's listener, the click handler for every
 * button, the cluster renderer and click listener, and the callback target of both item dialogs,
 * so all of these share the fields below.
 */
public class PatrolActivity extends AppCompatActivity implements LocationSource, AMapLocationListener, View.OnClickListener, SelectItemDialog.CheckDataClick, AMap.OnCameraChangeListener, ClusterRender, ClusterClickListener, AMap.OnMapLoadedListener, SearchItemDialog.ItemDataCkeck {
    MapView mapview;
    AMap aMap;
    addWaveAnimation addWaveAnimation;
    AMapLocationClient mlocationClient;
    OnLocationChangedListener mListener;
    AMapLocationClientOption mLocationOption;
    List<patrolEty> patrolEtyList;
    LoadProgressDialog loadProgressDialog;
    ImageView iv_refresh;
    /**
     * Cluster radius in dp; getData turns it into pixels with dp2px before handing it to
     * ClusterOverlay.
     */
    private int clusterRadius = 100;
    private ImageView iv_back, iv_locate;
    /**
     * Rebuilt on every successful getData; the old overlay is destroyed first so its markers do
     * not stay on the map.
     */
    private ClusterOverlay mClusterOverlay;
    private Marker marker;
    private UiSettings mUiSettings;
    private List<ClusterItem> clusterItems;
    /**
     * Icon cache for getDrawAble: keys 1 and 2 hold the normal and abnormal icons for single-point
     * clusters, and keys 3 and 4 hold the same two icons for larger clusters.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();
    private LinearLayout ll_btn_item,ll_alarm_device,ll_un_police;
    getPoliceProjectEty getPoliceProjectEty;
    private TextView tv_proj_count,tv_device_count,tv_police_count;
    private BiscuitTextView tv_search_poi;
    /**
     * Starts at (0,0), and onLocationChanged replaces it only on a successful fix; the ll_btn_item
     * handler treats a latitude of 0 as "no fix yet".
     */
    LatLng selftLocation = new LatLng(0, 0);
    Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The privacy show/agree flags are set for the location, map and search modules before
        // setContentView inflates the MapView and before any AMapLocationClient is built, since
        // both come later in this method.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        setContentView(R.layout.activity_patrol);
        tv_search_poi = findViewById(R.id.tv_search_poi);
        iv_back = findViewById(R.id.iv_back);
        ll_btn_item= findViewById(R.id.ll_btn_item);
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
        //设置状态栏
        Utils.setStatusTextColor(false, this);
        //自动定位监听
        checkingAndroidVersion();
        //获取地图控件引用
        initMap(savedInstanceState);
        loadProgressDialog = new LoadProgressDialog(this, "");
        // This dialog stays up until getData's request succeeds or fails; getData also calls show
        // again on every refresh.
        loadProgressDialog.show();

        // onResume runs right after onCreate and calls the same two requests, so the first display
        // issues each of them twice.
        getData();
        getPatrolStatisticsByPolice();
    }

    /**
     * Fills the project, device and record counters. Only a response code of 1 with non-null data
     * changes the text; a failure or any other code leaves the earlier values in place.
     */
    private void getPatrolStatisticsByPolice() {
        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).PutpatrolStatisticsByPolice(), new RetrofitPresenter.IResponseListener<BaseResponse<patrolStatisticsByPoliceEty>>() {
            @Override
            public void onSuccess(BaseResponse<patrolStatisticsByPoliceEty> response) {
                //拿到了数据

                if (response.getCode() == 1) {
                    if (response.getData() != null) {
                        tv_proj_count.setText(response.getData().getProjectCount());
                        tv_device_count.setText(response.getData().getDeviceCount());
                        tv_police_count.setText(response.getData().getPoliceRecordCount());
                    }


                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * Loads the patrol project list and rebuilds the clustered overlay from it. Nothing changes on
     * the map when the code is not 1, or when the data is null or empty, so the previous overlay
     * stays in place.
     */
    private void getData() {
        loadProgressDialog.show();

        RetrofitPresenter.request(RetrofitPresenter.getProject(PatrolService.class).PutPatrolList(""), new RetrofitPresenter.IResponseListener<BaseResponse<List<patrolEty>>>() {
            @Override
            public void onSuccess(BaseResponse<List<patrolEty>> response) {
                loadProgressDialog.dismiss();
                //拿到了数据
                if (response.getCode() == 1) {
                    if (response.getData() != null) {
                        if (response.getData().size() > 0) {
                            List<patrolEty> patrolEtyListss = new ArrayList<>();
                            patrolEtyListss = response.getData();

                            //创建一个集合，存放聚合点item
                            List<ClusterItem> items = new ArrayList<ClusterItem>();
                            for (patrolEty ety : patrolEtyListss) {
                                // The server string is "longitude,latitude". For example,
                                // "114.05,22.52" is split into ["114.05","22.52"] and becomes
                                // LatLng(22.52, 114.05); index 1 is the latitude.
                                String longiLatitude = ety.getLongiLatitude();

                                if (longiLatitude != null) {
                                    // Projects whose coordinate string is null or empty get no
                                    // cluster item and are only logged.
                                    if (longiLatitude.equals("")) {
                                        Log.e("----", "空数据不处理");

                                    } else {
                                        String[] latslogs = longiLatitude.split(",");
                                        Log.i("------", latslogs[0]);

                                        double Latitude = Double.parseDouble(latslogs[1]); //纬度
                                        double Longitude = Double.parseDouble(latslogs[0]); //经度
                                        LatLng point = new LatLng(Latitude,
                                                Longitude);
                                        boolean policeStatus = ety.isPoliceStatus();

                                        String projectId = ety.getId();

                                        // Each item carries its project id and police status, so
                                        // cluster taps and icon choices can use them without going
                                        // back to patrolEty.
                                        items.add(new RegionItem(point, projectId, policeStatus));//设置map中的点，数据是经纬度
                                    }

                                } else {
                                    Log.e("----", "null空数据不处理");
                                }

                            }
                            // Destroying the previous overlay before building a new one stops a
                            // refresh from leaving duplicate markers on the map.
                            if (mClusterOverlay != null) {
                                mClusterOverlay.onDestroy();
                            }
                            // The radius is turned from dp into pixels for this screen; with
                            // clusterRadius 100 and a density of 3.0 it becomes 300 px.
                            mClusterOverlay = new ClusterOverlay(aMap, items,
                                    dp2px(getApplicationContext(), clusterRadius),
                                    getApplicationContext());
                            mClusterOverlay.setClusterRenderer(PatrolActivity.this);
                            mClusterOverlay.setOnClusterClickListener(PatrolActivity.this);


                            // The bounds cover every parsed point. The camera is fitted to them
                            // with 18 px padding, and only when at least one point was parsed.
                            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                            for (ClusterItem item : items) {
                                boundsBuilder.include(item.getPosition());
                            }
                            if (!items.isEmpty()) {
                                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder
                                        .build(), 18));
                            }


                        }
                    }

                }
            }

            @Override
            public void onFail(String message) {
                // On failure only the progress dialog is dismissed; the existing overlay and
                // counters stay as they were.
                loadProgressDialog.dismiss();
            }
        });


    }

    /**
     * Builds the location client with high-accuracy mode, the latest single fix preferred, no
     * address, a 10-second HTTP timeout and caching enabled. If the constructor throws,
     * mlocationClient stays null and no options are set; this method never starts locating itself.
     */
    private void initLocation() {
        //初始化client
        try {
            mlocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mlocationClient != null) {
            mlocationClient.setLocationListener(this);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setNeedAddress(false);//定位结果不带地址信息
            mLocationOption.setHttpTimeOut(10000);
            mLocationOption.setLocationCacheEnable(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
    }

    /**
     * Turns on the map and its my-location layer. The MapView must receive onCreate with the saved
     * state before getMap is called.
     */
    private void initMap(Bundle sInstanceState) {
        mapview = findViewById(R.id.mapview);
        mapview.onCreate(sInstanceState);
        aMap = mapview.getMap();
        // Registering this activity as the location source and then turning on my-location lets
        // the map call activate, which stores the listener that draws the blue dot.
        aMap.setLocationSource(this);//设置自动定位

        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//设置缩放等级
        aMap.setMyLocationEnabled(true);

        // A fixed default center at zoom 18, shown until the first project bounds or user action
        // moves the camera.
        LatLng latLng = new LatLng(22.521530, 114.055036);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));//设置中心点


        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Transparent fill and stroke colors hide the accuracy circle, so only the location icon
        // is drawn.
        myLocationStyle.myLocationType(1);//定位蓝点展现模式
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));

        aMap.setMyLocationStyle(myLocationStyle);

    }

    /******  权限申请（安卓6。0以上） 网络，定位，读取手机等 *******/
    private void checkingAndroidVersion() {
        // From API 23 location permissions must be granted at runtime, so the client starts only
        // after requestPermission confirms them; on older versions it is built and started at
        // once.
        if (Build.VERSION.SDK_INT >= 23) {
            //6.0 才用动态权限
            requestPermission();
        } else {
            initLocation();
            mlocationClient.startLocation();//启动定位
        }
    }

    /******  6.0以上则需要动态申请权限  *******/
    @AfterPermissionGranted(9527)
    private void requestPermission() {
        //判断有没有权限
        String[] perms = {android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //EasyPermissions 直接返回bool值
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The null check keeps a second client from being built if activate or an earlier call
            // already made one.
            if (mlocationClient == null) {
                initLocation();
            }
            mlocationClient.startLocation();//启动定位
        } else {
            // Request code 9527 matches the @AfterPermissionGranted annotation, so once every
            // permission is granted EasyPermissions runs this method again and the granted branch
            // starts locating.
            EasyPermissions.requestPermissions(this, "需要权限", 9527, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /******权限回调******/
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ll_un_police and ll_alarm_device both open WebviewActivity and differ only in the
            // type token put on the ChildrenDTO sent with the intent.
            case R.id.ll_un_police:
                deviceTreeEty.ChildrenDTO entity2 = new deviceTreeEty.ChildrenDTO();
                entity2.setTypeUrl("waitAlarm");
                IntentUtil.get().goActivity(PatrolActivity.this, WebviewActivity.class, entity2);
                break;
            case R.id.ll_alarm_device:
                deviceTreeEty.ChildrenDTO entity = new deviceTreeEty.ChildrenDTO();
                entity.setTypeUrl("alarmaDevice");
                IntentUtil.get().goActivity(PatrolActivity.this, WebviewActivity.class, entity);

                break;
            case R.id.tv_search_poi:
                SearchItemDialog searchItemDialog = new SearchItemDialog();
                searchItemDialog.showDialog(getSupportFragmentManager(), "SearchItemDialog");

                break;
            case R.id.ll_btn_item:

                Bundle bundle = new Bundle();
                // Until the first successful fix selftLocation is still (0,0), so a toast is shown
                // instead of opening the dialog.
                if (selftLocation.latitude == 0) {
                    ToastUtils.showCenterToast(this, "定位中，请稍后重试");
                } else {
                    // The dialog gets "latitude,longitude", latitude first, which is the reverse
                    // of the order in the server's longiLatitude strings.
                    bundle.putString("latlog", selftLocation.latitude + "," + selftLocation.longitude);
                    SelectItemDialog editItemsDialog = new SelectItemDialog();
                    editItemsDialog.showDialog(getSupportFragmentManager(), bundle, "SelectItemDialog");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_locate:
                //定位
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(selftLocation));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//设置缩放等级
                break;
            case R.id.iv_refresh:
                // clear(true) removes markers and overlays but keeps the my-location layer;
                // getData then builds a new cluster overlay in their place.
                aMap.clear(true);

                getData();
                getPatrolStatisticsByPolice();

                break;
            default:
                break;
        }


    }

    /**
     * Releases the MapView, the location client and the cluster overlay, each guarded because any
     * of them may never have been created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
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
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapview.onResume();
        // Refetches the list and the counters each time the screen returns to the front, so
        // changes made in WebviewActivity or the dialogs show up.
        getData();
        getPatrolStatisticsByPolice();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapview.onSaveInstanceState(outState);

    }

    /*****************定位成功回调信息设置，定位信息显示*********************/
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            initLocation();
            mlocationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client and nulls it, so the next activate builds a new one.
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
            // Error code 0 means a valid fix; only then are the blue dot and selftLocation
            // updated, so a failed fix keeps the last good position.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                String aMapLocationAddress = aMapLocation.getAddress();//获取详细地址信息
                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);//显示系统小蓝点
                } else {
                    Log.e("qqq", "shibai");
                }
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
     * Measures the view with unspecified size specs, lays it out at its measured size and returns
     * the drawing cache, so the bitmap has the view's natural size. addMarker uses it to turn a
     * marker view into an icon.
     */
    public static Bitmap convertViewToBitmap(View view) {

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Callback from SelectItemDialog: keeps the chosen project in the getPoliceProjectEty field
     * and moves the map to it. A null or empty coordinate string shows a toast and leaves the
     * camera where it is.
     */
    @Override
    public void checkData(getPoliceProjectEty item) {
        getPoliceProjectEty getPoliceProjectEty = new getPoliceProjectEty();
        this.getPoliceProjectEty = item;
        String longiLatitude = item.getLongiLatitude();
        if (longiLatitude != null) {
            if (longiLatitude.equals("")) {
                Toast.makeText(this, "没有经纬度", Toast.LENGTH_LONG).show();

            } else {
                String[] latslogs = longiLatitude.split(",");
                Log.i("------", latslogs[0]);

                // Same "longitude,latitude" layout as in getData, so index 1 is the latitude.
                double Latitude = Double.parseDouble(latslogs[1]); //纬度
                double Longitude = Double.parseDouble(latslogs[0]); //经度
                LatLng point = new LatLng(Latitude,
                        Longitude);

                updateMapCenter(point);


            }

        } else {
            ToastUtils.showCenterToast(this, "当前项目没有经纬度");
            Log.e("----", "null空数据不处理");
        }

    }

    /**
     * Builds a camera position at zoom 19 with a 30-degree tilt and bearing 0, applies it at once
     * with moveCamera and then passes the same update to animateCamera.
     */
    private void updateMapCenter(LatLng point) {
        CameraPosition cp = new CameraPosition(
                point,
                19f, 30, 0);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
        aMap.moveCamera(cu);
        aMap.animateCamera(cu);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    /**
     * Converts dp to pixels with rounding: the +0.5f before the int cast rounds to the nearest
     * pixel. With 100 dp and density 2.625, 262.5 + 0.5 = 263.0 gives 263 px.
     */
    public int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Chooses the cluster icon. clusterNum 1 uses cache slots 1/2 and any other count uses slots
     * 3/4, and imageState picks the normal icon (true) or the abnormal one (false).
     */
    @Override
    public Drawable getDrawAble(int clusterNum, List<ClusterItem> list, boolean imageState) {
        dp2px(getApplicationContext(), 80);
        Drawable drawable = null;
        if (clusterNum == 1) {
            Drawable bitmapDrawable = mBackDrawAbles.get(1);
            Drawable bitmapDrawable2 = mBackDrawAbles.get(2);
            // When either slot of the pair is empty, only the icon for the current imageState is
            // loaded and stored, so the other slot stays null until a call with the other state.
            if (bitmapDrawable == null || bitmapDrawable2 == null) {


                list.get(0).getImgState();
                if (imageState) {
                    bitmapDrawable = getApplication().getResources().getDrawable(
                            R.mipmap.iv_normal_img_alarm);
                    mBackDrawAbles.put(1, bitmapDrawable);
                } else {
                    bitmapDrawable2 = getApplication().getResources().getDrawable(
                            R.mipmap.iv_abnormal_img_alarm);
                    mBackDrawAbles.put(2, bitmapDrawable2);
                }
            }
            // The chosen drawable comes from the cache or from the load just above; for a state
            // whose slot has never been filled this is null.
            if (imageState) {
                drawable = bitmapDrawable;
            } else {
                drawable = bitmapDrawable2;
            }
        } else {
            Drawable bitmapDrawable = mBackDrawAbles.get(3);
            Drawable bitmapDrawable2 = mBackDrawAbles.get(4);
            if (bitmapDrawable == null || bitmapDrawable2 == null) {

                if (imageState) {
                    bitmapDrawable = getApplication().getResources().getDrawable(
                            R.mipmap.iv_normal_img_alarm);
                    mBackDrawAbles.put(3, bitmapDrawable);
                } else {
                    bitmapDrawable2 = getApplication().getResources().getDrawable(
                            R.mipmap.iv_abnormal_img_alarm);
                    mBackDrawAbles.put(4, bitmapDrawable2);
                }
            }
            if (imageState) {
                drawable = bitmapDrawable;
            } else {
                drawable = bitmapDrawable2;
            }

        }

        return drawable;
    }

    /**
     * Builds a single marker from a project: it renders the status background of the view_marker
     * layout to a bitmap and places it at the project's parsed coordinates. The coordinate string
     * must be non-null and hold "longitude,latitude", because it is split with no checks.
     */
    private void addMarker(patrolEty patrolEty) {
        View marker_view = View.inflate(context, R.layout.view_marker, null);
        TextView iv_alarm_img = marker_view.findViewById(R.id.iv_alarm_img);
        if (patrolEty.isPoliceStatus()) {
            // 普通的情况
            iv_alarm_img.setBackgroundResource(R.mipmap.iv_normal_img_alarm);
        } else {

            // 异常的情况
            iv_alarm_img.setBackgroundResource(R.mipmap.iv_abnormal_img_alarm);

        }

        Bitmap bitmap = convertViewToBitmap(iv_alarm_img);
        String[] latslogs = patrolEty.getLongiLatitude().split(",");

        Log.i("------", latslogs[0]);

        MarkerOptions options;
        LatLng point ;
        double Latitude = Double.parseDouble(latslogs[1]);
        double Longitude = Double.parseDouble(latslogs[0]);
        point = new LatLng(Latitude,
                Longitude);
        options = new MarkerOptions();
        options.position(point).
                draggable(true)
                .title(patrolEty.getId())
                .snippet("" + patrolEty.getDeviceCount()).icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        Marker marker = aMap.addMarker(options);

        marker.hideInfoWindow();


        // Zooms to 19 without moving the center, so the new marker may end up off screen.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(19));//设置缩放等级

        // The wave is added in a later main-thread message and only for projects whose police
        // status is false, giving abnormal projects a pulsing mark.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!patrolEty.isPoliceStatus()) {
                addWaveAnimation = new addWaveAnimation();
                addWaveAnimation.addWaveAnimation(point, aMap);
            }
        });


    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItem) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        String id = "";
        for (ClusterItem clusterItem2 : clusterItem) {
            LatLng point = clusterItem2.getPosition();
            builder.include(point);
            // Overwritten on each pass, so id ends as the last item's id; it is read only in the
            // single-item case, where it is that item's id.
            id = clusterItem2.getId();

        }
        LatLngBounds latLngBounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                latLngBounds, 18));

        if (clusterItem.size() == 1) {

            // 单个点时弹出详情对话框
            Bundle bundle = new Bundle();
            bundle.putString("id", id);

            new CheckInfoDialog().showDialog(getSupportFragmentManager(), bundle, "CheckInfoDialog");

        }

    }
    /**
     * Draws a filled disc of the given color on a square bitmap of side 2 × radius; a radius of 10
     * gives a 20×20 bitmap. Using the center in drawArc fills the whole circle.
     */
    private Bitmap drawCircle(int radius, int color) {
        Bitmap bitmap = Bitmap.createBitmap(radius * 2,
                radius * 2,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        paint.setColor(color);
        canvas.drawArc(rectF, 0, 360, true, paint);
        return bitmap;
    }

    /**
     * Inner pulse: scales from 1.0× to 1.4× around the view's center while alpha fades from 1.0 to
     * 0.5, every 800 ms and repeating without end.
     */
    private void setAnim1(ImageView imageView) {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        imageView.startAnimation(animationSet);
    }


    /**
     * Outer pulse that picks up where setAnim1 ends: scale 1.4× to 1.8× and alpha 0.5 to 0.1, with
     * the same 800 ms infinite repeat.
     */
    private void setAnim2(ImageView imageView) {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.4f, 1.8f, 1.4f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0.1f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        imageView.startAnimation(animationSet);
    }

    @Override
    public void checkData(patrolEty patrolEty) {
        patrolEty patrolEty1 = new patrolEty();
        String longiLatitude = patrolEty.getLongiLatitude();
        if (longiLatitude != null) {
            if (longiLatitude.equals("")) {
                Toast.makeText(this, "没有经纬度", Toast.LENGTH_LONG).show();

            } else {
                String[] latslogs = longiLatitude.split(",");
                Log.i("------", latslogs[0]);

                double Latitude = Double.parseDouble(latslogs[1]); //纬度
                double Longitude = Double.parseDouble(latslogs[0]); //经度
                LatLng point = new LatLng(Latitude,
                        Longitude);

                updateMapCenter(point);

                // The detail dialog opens only after a valid coordinate string has been parsed, so
                // projects without coordinates never show details from a search.
                if (patrolEty.getId() != null) {

                    // 弹出详情对话框
                    Bundle bundle = new Bundle();
                    bundle.putString("id", patrolEty.getId());

                    new CheckInfoDialog().showDialog(getSupportFragmentManager(), bundle, "CheckInfoDialog");



                }


            }

        } else {
            Log.e("----", "null空数据不处理");
        }

    }
}
