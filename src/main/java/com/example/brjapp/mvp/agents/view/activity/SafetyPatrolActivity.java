/*
 * Shows the activity_safety_patrol layout and implements the AMap LocationSource and
 * location-listener callbacks, of which only deactivate has a body: it stops and destroys the
 * location client when one exists and clears both location fields.
 */
package com.example.brjapp.mvp.agents.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.example.brjapp.R;

/**
 * desc 安全巡查
 */

public class SafetyPatrolActivity extends AppCompatActivity implements LocationSource,
        AMapLocationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_patrol);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
    }

    LocationSource.OnLocationChangedListener mListener;
    AMapLocationClient mlocationClient;
    @Override
    public void activate(OnLocationChangedListener listener) {
    }

    /**
     * When mlocationClient is null, the stop and destroy calls are skipped, and both fields still
     * end null after the call.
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
}
