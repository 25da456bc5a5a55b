// Stand-in for AMap search's GeocodeSearch: answers offline from the query itself, on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.RegionTable;
import com.amap.api.services.core.ServiceSettings;

import java.util.Collections;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        ServiceSettings.checkPrivacy();
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        RegeocodeResult result = new RegeocodeResult(
                new RegeocodeAddress(RegionTable.address(point.getLatitude(), point.getLongitude())));
        // Every query reports success here, while AMap can report failure codes.
        handler.post(() -> listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    /**
     * Every name yields exactly one address, whereas an AMap geocode may return none or several.
     */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        GeocodeResult result = new GeocodeResult(Collections.singletonList(
                new GeocodeAddress(RegionTable.locate(query.getLocationName()))));
        handler.post(() -> listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}
