/*
 * Clusters map items by on-screen distance and shows one marker per group. The constructor
 * registers this object as the map's camera and marker-click listener and clusters right away.
 * assignClusters rebuilds every marker whenever the camera settles or a renderer is set. It first
 * removes the old markers held in mMarkers and then attaches each group's item list to its marker.
 * onMarkerClick reads that list back and passes it to the click listener.
 */
package com.example.brjapp.mvp.factory.view.activity.patrol.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.brjapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the items that lie within clusterSize pixels of each other on screen and shows one marker
 * per group, its count drawn on the renderer's icon. Regrouped whenever the camera settles.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private final AMap mAMap;
    /**
     * Held by reference, not copied; changes made to the caller's list show up at the next
     * regrouping.
     */
    private final List<ClusterItem> mClusterItems;
    private final int mClusterSize;
    private final Context mContext;
    private final List<Marker> mMarkers = new ArrayList<>();
    private ClusterRender mClusterRender;
    /**
     * Renderer from the agents package whose method also gets the items and the normal flag;
     * getIcon consults it only when mClusterRender is null.
     */
    private com.example.brjapp.mvp.agents.view.activity.patrol.cluster.ClusterRender mAgentsRender;
    private ClusterClickListener mClusterClickListener;

    public ClusterOverlay(AMap aMap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = aMap;
        mClusterItems = clusterItems;
        mClusterSize = clusterSize;
        mContext = context;
        // Setting these listeners replaces any camera-change or marker-click listener already set
        // on this AMap.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        assignClusters();
    }

    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
        assignClusters();
    }

    public void setClusterRenderer(com.example.brjapp.mvp.agents.view.activity.patrol.cluster.ClusterRender render) {
        mAgentsRender = render;
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        mClusterClickListener = listener;
    }

    /**
     * Removes the markers but leaves the map listeners registered; assignClusters also calls it to
     * clear the previous grouping.
     */
    public void onDestroy() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Grouping waits until the camera stops, because pixel distances change with every zoom
        // step.
        assignClusters();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMarkerClick(Marker marker) {
        // Only markers built here carry a List object, so other markers on the map fall through
        // without a callback.
        if (mClusterClickListener != null && marker.getObject() instanceof List) {
            mClusterClickListener.onClick(marker, (List<ClusterItem>) marker.getObject());
        }
        // Returning true marks every marker click on this map as handled, which stops AMap's
        // default click behaviour even when no listener is set.
        return true;
    }

    private void assignClusters() {
        onDestroy();
        Projection projection = mAMap.getProjection();
        List<Point> centres = new ArrayList<>();
        List<List<ClusterItem>> clusters = new ArrayList<>();
        for (ClusterItem item : mClusterItems) {
            // Distances are measured in pixels under the current projection, so the same items
            // merge when zoomed out and split when zoomed in.
            Point point = projection.toScreenLocation(item.getPosition());
            int found = -1;
            // Greedy first match: an item joins the first centre within range, and a centre is
            // fixed at its first item's point. For example, with size 100 and items at x = 0, 80
            // and 160, the first two share a group, but 160 is 160 px from centre 0 and starts a
            // new one.
            for (int i = 0; i < centres.size() && found < 0; i++) {
                Point centre = centres.get(i);
                // Strictly less than: an item exactly mClusterSize pixels away starts its own
                // cluster.
                if (Math.hypot(point.x - centre.x, point.y - centre.y) < mClusterSize) {
                    found = i;
                }
            }
            if (found < 0) {
                centres.add(point);
                clusters.add(new ArrayList<>());
                found = clusters.size() - 1;
            }
            clusters.get(found).add(item);
        }
        for (List<ClusterItem> cluster : clusters) {
            // The marker sits at the first item's geographic position, not at the group's average,
            // and the icon is centred on that point.
            Marker marker = mAMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .position(cluster.get(0).getPosition())
                    .icon(BitmapDescriptorFactory.fromBitmap(getIcon(cluster))));
            // onMarkerClick reads this list back to tell the listener which items were tapped.
            marker.setObject(cluster);
            mMarkers.add(marker);
        }
    }

    private Bitmap getIcon(List<ClusterItem> cluster) {
        int num = cluster.size();
        boolean normal = true;
        for (ClusterItem item : cluster) {
            // A cluster counts as normal only if all of its items are; one abnormal item switches
            // it to the alarm icon.
            normal = normal && item.getImgState();
        }
        Drawable drawable = null;
        // When both renderers are set, the one from this package wins.
        if (mClusterRender != null) {
            drawable = mClusterRender.getDrawAble(num);
        } else if (mAgentsRender != null) {
            drawable = mAgentsRender.getDrawAble(num, cluster, normal);
        }
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(mContext, normal ? R.drawable.defaultcluster : R.mipmap.iv_abnormal_img_alarm);
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        // A drawable without an intrinsic width becomes 40 dp square, e.g. 80 px at density 2; the
        // bitmap is always square, so a non-square drawable is stretched.
        int size = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        // Single items show only the icon; the count is drawn from two items upward.
        if (num > 1) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            // Subtracting half of ascent plus descent (ascent is negative) moves the baseline so
            // the digits sit vertically centred.
            canvas.drawText(String.valueOf(num), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
        return bitmap;
    }
}
