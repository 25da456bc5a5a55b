// Stand-in for AMap search's PoiSearch: answers offline with places built from the keyword around the bound centre, on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.RegionTable;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;
import java.util.Locale;

public class PoiSearch {

    private static final double METRES_PER_DEGREE = 111319.49;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        ServiceSettings.checkPrivacy();
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * Category and city are ignored, while AMap narrows the search by them.
         */
        public Query(String query, String ctgr, String city) {
            keyword = query;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        // Every answer carries all the fields there are, so the extensions change nothing.
        public void setExtensions(String extensions) {
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    // Without a bound the places gather within a kilometre of where the keyword itself points.
    public void searchPOIAsyn() {
        LatLonPoint centre = bound != null ? bound.center : RegionTable.locate(query.keyword);
        int radius = bound != null ? bound.radiusInMeters : 1000;
        ArrayList<PoiItem> pois = new ArrayList<>();
        // Every page holds exactly pageSize places and pages never run out, unlike AMap, whose
        // results end; with a page size of 20, page 2 covers indices 20 to 39.
        for (int i = (query.pageNum - 1) * query.pageSize; i < query.pageNum * query.pageSize; i++) {
            // Golden-angle turns with distances stepping out to the radius spread the places around the centre.
            double angle = i * 2.39996;
            double distance = radius * (i % 9 + 1) / 10.0;
            double lat = centre.getLatitude() + distance * Math.cos(angle) / METRES_PER_DEGREE;
            double lng = centre.getLongitude() + distance * Math.sin(angle)
                    / (METRES_PER_DEGREE * Math.cos(Math.toRadians(centre.getLatitude())));
            String name = query.keyword.isEmpty() ? RegionTable.nearest(lat, lng)[RegionTable.DISTRICT] : query.keyword;
            String id = String.format(Locale.US, "B%08X", (query.keyword + "|" + centre.getLatitude() + ","
                    + centre.getLongitude() + "|" + i).hashCode());
            pois.add(new PoiItem(id, new LatLonPoint(lat, lng), name + " " + (i + 1) + "号",
                    String.format(Locale.US, "%.5f,%.5f", lat, lng)));
        }
        PoiResult result = new PoiResult(pois);
        handler.post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /**
     * The id is treated as text to locate, so any id gives a place, while AMap looks up a stored
     * one.
     */
    public void searchPOIIdAsyn(String poiId) {
        LatLonPoint point = RegionTable.locate(poiId);
        PoiItem item = new PoiItem(poiId, point, poiId,
                String.format(Locale.US, "%.5f,%.5f", point.getLatitude(), point.getLongitude()));
        handler.post(() -> listener.onPoiItemSearched(item, AMapException.CODE_AMAP_SUCCESS));
    }
}
