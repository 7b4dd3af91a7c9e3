// Stand-in for the Baidu map SDK's BaiduMap: keeps a MapView's markers, camera, my-location and info window.
package com.baidu.mapapi.map;

import android.graphics.RectF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Projection projection = new Projection(this);
    /** Drawing order: by zIndex, then by the order of adding. */
    final List<Marker> markers = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 12;
    private float maxZoom = 21;
    private float minZoom = 3;
    boolean myLocationEnabled;
    MyLocationConfiguration myLocationConfiguration;
    MyLocationData myLocationData;
    InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        view.postInvalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.postInvalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        view.postInvalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.postInvalidate();
    }

    /** The stand-in does not animate: the camera moves at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) {
            target = update.status.target;
        }
        if (!Float.isNaN(update.status.zoom)) {
            zoom = Math.max(minZoom, Math.min(maxZoom, update.status.zoom));
        }
        view.postInvalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        // Only MarkerOptions can be added here; any other OverlayOptions throws
        // ClassCastException, whereas the Baidu SDK also draws other overlays such as polylines.
        Marker marker = new Marker(this, (MarkerOptions) options);
        if (marker.position == null) {
            throw new IllegalArgumentException("marker position is null");
        }
        int i = markers.size();
        while (i > 0 && markers.get(i - 1).zIndex > marker.zIndex) {
            i--;
        }
        markers.add(i, marker);
        view.postInvalidate();
        return marker;
    }

    void removeMarker(Marker marker) {
        markers.remove(marker);
        view.postInvalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.postInvalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.postInvalidate();
    }

    /** Removes every marker and the info window. */
    public void clear() {
        for (Marker marker : markers) {
            marker.map = null;
        }
        markers.clear();
        infoWindow = null;
        view.postInvalidate();
    }

    public Projection getProjection() {
        return projection;
    }

    /** Pixels per degree: 360 degrees span 256 pixels at zoom 0, twice as many per zoom level. */
    private double scale() {
        return 256 * Math.pow(2, zoom) / 360;
    }

    float screenX(double longitude) {
        return (float) (view.getWidth() / 2.0 + (longitude - target.longitude) * scale());
    }

    /**
     * Latitude is scaled linearly, the same as longitude, unlike the Mercator-style projection of
     * the Baidu map. At zoom 12, each degree is 256 * 4096 / 360, about 2913 pixels, in both
     * directions, so screen y drifts from the real map away from the target.
     */
    float screenY(double latitude) {
        return (float) (view.getHeight() / 2.0 - (latitude - target.latitude) * scale());
    }

    LatLng fromScreen(float x, float y) {
        return new LatLng(target.latitude - (y - view.getHeight() / 2.0) / scale(),
                target.longitude + (x - view.getWidth() / 2.0) / scale());
    }

    /** The info window's bitmap, centred over its position with its bottom edge yOffset below it. */
    RectF infoWindowRect() {
        if (infoWindow == null) {
            return null;
        }
        BitmapDescriptor d = infoWindow.bitmapDescriptor;
        int w = 0;
        int h = 0;
        if (d != null && d.bitmap != null) {
            w = d.bitmap.getWidth();
            h = d.bitmap.getHeight();
        } else if (d != null && d.view != null) {
            w = d.view.getMeasuredWidth();
            h = d.view.getMeasuredHeight();
        }
        float x = screenX(infoWindow.position.longitude);
        float bottom = screenY(infoWindow.position.latitude) + infoWindow.yOffset;
        return new RectF(x - w / 2f, bottom - h, x + w / 2f, bottom);
    }

    /** A tap on the info window clicks it; otherwise the topmost marker within radius is clicked. */
    void tap(float x, float y, float radius) {
        RectF rect = infoWindowRect();
        if (rect != null && rect.contains(x, y)) {
            if (infoWindow.listener != null) {
                infoWindow.listener.onInfoWindowClick();
            }
            return;
        }
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            double dx = screenX(marker.position.longitude) - x;
            double dy = screenY(marker.position.latitude) - y;
            if (dx * dx + dy * dy <= radius * radius) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
    }
}
