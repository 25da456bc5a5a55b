/*
 * Shows the device's position on a map, and its address in a text view, using the AMap location
 * and map SDKs. onCreate sets the privacy flags, creates and configures the location client,
 * starts locating once permissions allow, and registers this activity as the map's location
 * source. Results arrive in onLocationChanged, which writes the address and passes the result to
 * the listener the map handed over in activate. activate and deactivate share mLocationClient with
 * the rest of the class: deactivate destroys it, and activate rebuilds it when it is null.
 */
package com.example.brjapp.mvp.factory.view.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.example.brjapp.R;
import com.dratetra.mall.common.utils.ToastUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class TestLocationActivity extends AppCompatActivity implements AMapLocationListener ,LocationSource {
    private TextView tvContent;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private static final int REQUEST_PERMISSIONS = 9527;
    private AMap aMap = null;
    private OnLocationChangedListener mListener;
    MapView mapview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        setContentView(R.layout.activity_test_location);
        tvContent = findViewById(R.id.tv_content);
        // initLocation has to run first, because checkingAndroidVersion may call startLocation on
        // the client it creates.
        initLocation();
        checkingAndroidVersion();
        initMap(savedInstanceState);
    }

    //  <editor-fold desc="定位">
    private void checkingAndroidVersion() {
        // From API 23 on, locating starts only through the runtime permission check; below that,
        // it starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0才用动态权限
            requestPermission();
        } else {
            // 开始定位
            mLocationClient.startLocation();
        }
    }

    //  <editor-fold desc="地图">

    private void initMap(Bundle savedInstanceState) {
        mapview = findViewById(R.id.mapview);
        // Each lifecycle call is forwarded to the MapView: onCreate here and the rest in the
        // overrides below.
        mapview.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapview.getMap();
        // 设置定位监听
        aMap.setLocationSource(this);
        // 是否显示定位图层
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 权限检查
     */
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    private void requestPermission() {
        //定位权限为必须权限，用户如果禁止，则每次进入都会申请
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Locating starts only when all four permissions are held. Otherwise EasyPermissions asks
        // for them, and a grant re-enters this method through the annotation.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //有权限
            ToastUtils.showCenterToast(this,"定位权限获取成功");
            // 开始定位
            mLocationClient.startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "需要权限",
                    REQUEST_PERMISSIONS, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        try {
            // If the constructor throws, the client stays null and the null check below skips all
            // setup; activate tries to create it again later.
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != mLocationClient) {
            mLocationClient.setLocationListener(this);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 使用高精度模式
            mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
            //获取最近3s内精度最高的一次定位结果：
            //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会。默认为false。
            mLocationOption.setOnceLocationLatest(true);
            // 需要设置为true 才能返回地址信息
            mLocationOption.setNeedAddress(true);

            //单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。设置场景模式后该参数无效
            mLocationOption.setHttpTimeOut(20000);
            //关闭缓存机制
            mLocationOption.setLocationCacheEnable(false);
            mLocationClient.setLocationOption(mLocationOption);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a good result. A null address shows a fixed placeholder text, and
            // other codes are only logged.
            if (aMapLocation.getErrorCode() == 0) {
                String address = aMapLocation.getAddress();
                tvContent.setText(address == null ? "无地址" : address);
                // mListener is set only while the map has the source active; otherwise the result
                // only updates the text.
                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);//显示系统小蓝点
                }else{
                    Log.e("qqq","shibai");
                }

            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }

        mapview.onDestroy();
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

    //实现LocationSource接口激活定位。
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Keeps the map's listener and rebuilds the client when an earlier deactivate left it
        // null, then starts locating.
        mListener = onLocationChangedListener;
        if (mLocationClient == null) {
            initLocation();
        }
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stopping, destroying and nulling the client means the next activate builds a fresh one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

}
