// Stand-in for AMap's Marker: a point on the map, kept by the map that added it.
package com.amap.api.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {

    private final List<Marker> owner;
    private final View mapView;
    private final MarkerOptions options;
    private LatLng position;
    private Object object;

    public Marker(List<Marker> owner, View mapView, MarkerOptions options) {
        this.owner = owner;
        this.mapView = mapView;
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.postInvalidate();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    // No info window is drawn on this map.
    public void hideInfoWindow() {
    }

    public void remove() {
        owner.remove(this);
        mapView.postInvalidate();
    }
}
