package com.example.brjapp.mvp.factory.view.activity.patrol.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A point the cluster overlay groups: its position, its id and whether it is in the normal state.
 */
public interface ClusterItem {

    LatLng getPosition();

    boolean getImgState();

    String getId();
}
