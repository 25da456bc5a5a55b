/*
 * Map cluster item holding a position, an id string and an image flag. All three are set once in
 * the constructor and returned unchanged through the ClusterItem getters.
 */
package com.example.brjapp.mvp.factory.view.activity.patrol.cluster.demo;

import com.amap.api.maps.model.LatLng;
import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.ClusterItem;

public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private String ids;
    private boolean imgBooleans;

    public RegionItem(LatLng latLng, String ids,boolean imgBoolean) {
        this.mLatLng = latLng;
        this.ids = ids;
        this.imgBooleans = imgBoolean;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    @Override
    public boolean getImgState() {
        return imgBooleans;
    }

    @Override
    public String getId() {
        return ids;
    }
}
