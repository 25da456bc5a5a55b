package com.example.brjapp.mvp.factory.view.activity.patrol.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Told which items the tapped cluster marker holds.
 */
public interface ClusterClickListener {

    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
