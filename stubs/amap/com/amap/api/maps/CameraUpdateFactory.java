// Stand-in for AMap's CameraUpdateFactory: makes camera changes (move, zoom, fit a box).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    public static CameraUpdate changeLatLng(LatLng latLng) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    // Centres the box and takes the largest zoom that shows all of it inside the padding; an empty box moves nothing.
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            if (bounds.southwest == null) {
                return c;
            }
            LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            // Latitude and longitude degrees are treated alike, with no Mercator stretch, so the
            // fitted zoom can differ from the real SDK's.
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            int size = Math.min(w, h) - 2 * padding;
            float zoom = c.zoom;
            if (span == 0) {
                zoom = MAX_ZOOM;
            } else if (size > 0) {
                zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Projection.zoomFor(span / size)));
            }
            return new CameraPosition(centre, zoom, 0, 0);
        });
    }
}
