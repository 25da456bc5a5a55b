package com.example.brjapp.mvp.factory.view.activity.patrol.cluster;

import android.graphics.drawable.Drawable;

/**
 * Gives the background of a cluster marker by its item count; null means the default icon, or the
 * alarm icon when an item of the cluster is not in the normal state.
 */
public interface ClusterRender {

    Drawable getDrawAble(int clusterNum);
}
