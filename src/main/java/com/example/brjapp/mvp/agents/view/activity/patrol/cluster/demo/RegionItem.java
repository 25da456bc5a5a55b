/*
 * Holds a map position, an id string and a has-image flag, all set in the constructor, and returns
 * them unchanged through the ClusterItem getters; there are no setters.
 */
package com.example.brjapp.mvp.agents.view.activity.patrol.cluster.demo;

import com.amap.api.maps.model.LatLng;
import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.ClusterItem;

public class RegionItem implements ClusterItem {
	private LatLng mLatLng;
	private String ids;
	private boolean imgBooleans;


	public RegionItem(LatLng latLng, String id, boolean hasImg) {
		mLatLng = latLng;
		ids=id;
		imgBooleans=hasImg;
	}

	@Override
	public LatLng getPosition() {
		return mLatLng;
	}

	@Override
	public boolean getImgState(){
		return imgBooleans;
	}

	@Override
	public String getId() {
		return ids;
	}


}
