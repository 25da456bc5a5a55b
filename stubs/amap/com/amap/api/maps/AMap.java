// Stand-in for AMap's AMap: keeps the markers, circles and camera of a MapView, moves the camera and calls the listeners.
package com.amap.api.maps;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {

    private static final double METRES_PER_DEGREE = 111319.49;
    private static final int DEFAULT_MARKER_SIZE = 24;

    private final MapView mapView;
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Circle> circles = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable reportCamera = this::reportCamera;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;
    private boolean cameraFinished;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, mapView, options);
        markers.add(marker);
        mapView.postInvalidate();
        return marker;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        mapView.postInvalidate();
        return circle;
    }

    public final void clear() {
        clear(false);
    }

    public final void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        circles.clear();
        if (!isKeepMyLocationOverlay) {
            myLocation = null;
        }
        mapView.postInvalidate();
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        CameraPosition position = update.change.apply(camera, mapView.getWidth(), mapView.getHeight());
        if (position.target.latitude != camera.target.latitude || position.target.longitude != camera.target.longitude
                || position.zoom != camera.zoom || position.tilt != camera.tilt || position.bearing != camera.bearing) {
            camera = position;
            cameraChanged(true);
        }
    }

    // Nothing is animated: the camera goes straight to where the animation would end.
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        Projection projection = getProjection();
        for (Marker marker : markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            if (p.x >= 0 && p.y >= 0 && p.x <= mapView.getWidth() && p.y <= mapView.getHeight()) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    public final Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    /**
     * Uses the metres in one degree at the equator whatever the latitude, so the scale is the same
     * everywhere, while on the real Mercator map it shrinks away from the equator.
     */
    public final float getScalePerPixel() {
        return (float) (Projection.degreesPerPixel(camera.zoom) * METRES_PER_DEGREE);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setLocationSource(LocationSource locationSource) {
        this.locationSource = locationSource;
    }

    public final void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        this.myLocationStyle = myLocationStyle;
    }

    // Enabling asks the location source for fixes; each fix is drawn and, unless the style only shows it, centred.
    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(location -> {
                myLocation = location;
                mapView.postInvalidate();
                if (myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW) {
                    moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    // Markers are not dragged on this map, so this listener is never called.
    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    // Changes made before the listener hears of them are told as one, with the camera as it is by then.
    private void cameraChanged(boolean finished) {
        mapView.postInvalidate();
        cameraFinished |= finished;
        mainHandler.removeCallbacks(reportCamera);
        mainHandler.post(reportCamera);
    }

    private void reportCamera() {
        boolean finished = cameraFinished;
        cameraFinished = false;
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
            if (finished) {
                onCameraChangeListener.onCameraChangeFinish(camera);
            }
        }
    }

    void panBy(float dx, float dy) {
        double d = Projection.degreesPerPixel(camera.zoom);
        camera = new CameraPosition(new LatLng(camera.target.latitude - dy * d, camera.target.longitude + dx * d),
                camera.zoom, camera.tilt, camera.bearing);
        cameraChanged(false);
    }

    void panEnded() {
        cameraChanged(true);
    }

    void tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (iconBounds(marker, projection).contains(x, y)) {
                if (onMarkerClickListener != null) {
                    // The listener's return value is ignored and the tap ends here, whereas the
                    // real map runs its default marker behaviour when the listener returns false.
                    onMarkerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    private RectF iconBounds(Marker marker, Projection projection) {
        Point p = projection.toScreenLocation(marker.getPosition());
        MarkerOptions options = marker.getOptions();
        int w = options.getIcon() == null ? DEFAULT_MARKER_SIZE : options.getIcon().getBitmap().getWidth();
        int h = options.getIcon() == null ? DEFAULT_MARKER_SIZE : options.getIcon().getBitmap().getHeight();
        float left = p.x - w * options.getAnchorU();
        float top = p.y - h * options.getAnchorV();
        return new RectF(left, top, left + w, top + h);
    }

    /**
     * No map tiles are drawn, only a plain background with the circles, the location dot and the
     * markers, unlike the real map view.
     */
    void draw(Canvas canvas) {
        canvas.drawColor(0xFFEDEAE2);
        Projection projection = getProjection();
        float metresPerPixel = getScalePerPixel();
        for (Circle circle : circles) {
            CircleOptions o = circle.getOptions();
            Point p = projection.toScreenLocation(o.getCenter());
            drawRing(canvas, p, (float) (o.getRadius() / metresPerPixel), o.getFillColor(), o.getStrokeColor(), o.getStrokeWidth());
        }
        if (myLocation != null) {
            Point p = projection.toScreenLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            // The accuracy ring's stroke is always 2 pixels wide, where the real map uses the
            // style's stroke width.
            drawRing(canvas, p, myLocation.getAccuracy() / metresPerPixel, myLocationStyle.getRadiusFillColor(),
                    myLocationStyle.getStrokeColor(), 2);
            drawRing(canvas, p, 8, 0xFF3A8EE6, 0xFFFFFFFF, 3);
        }
        for (Marker marker : markers) {
            RectF bounds = iconBounds(marker, projection);
            if (marker.getOptions().getIcon() == null) {
                drawRing(canvas, new Point(Math.round(bounds.centerX()), Math.round(bounds.centerY())),
                        DEFAULT_MARKER_SIZE / 2f, 0xFFE53935, 0xFFFFFFFF, 2);
            } else {
                canvas.drawBitmap(marker.getOptions().getIcon().getBitmap(), bounds.left, bounds.top, null);
            }
        }
    }

    private void drawRing(Canvas canvas, Point centre, float radius, int fillColor, int strokeColor, float strokeWidth) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(centre.x, centre.y, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawCircle(centre.x, centre.y, radius, paint);
    }
}
