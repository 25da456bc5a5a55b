package com.example.brjapp.mvp.agents.view.activity.patrol.cluster;

import android.graphics.drawable.Drawable;

import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.ClusterItem;

import java.util.List;

/**
 * Gives the background of a cluster marker from its count, its items and whether all of them are
 * in the normal state; null means the default icon.
 */
public interface ClusterRender {

    Drawable getDrawAble(int clusterNum, List<ClusterItem> clusterItems, boolean imageState);
}
