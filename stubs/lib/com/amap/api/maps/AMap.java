// Stand-in for AMap 3D map SDK: no drawing; keeps markers, lines, camera and listener, and
// fits bounds by the usual 256-px-tile zoom arithmetic on the view's size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps markers, lines, camera and listener without drawing anything, and fits bounds with
 * 256-px-tile zoom arithmetic on the view's size.
 */
public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<PolylineOptions> polylines = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    OnCameraChangeListener cameraChangeListener;

    AMap(MapView view) {
        this.view = view;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /**
     * This returns nothing, whereas the SDK's addMarker returns the Marker it adds.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update);
    }

    /**
     * The camera changes at once and both listener callbacks run before this returns, whereas the
     * SDK animates and reports the finish later.
     */
    public void animateCamera(CameraUpdate update) {
        LatLng target = camera.target;
        float zoom = update.zoom;
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double span = Math.max(Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude), 1e-6);
            int px = Math.min(view.getWidth(), view.getHeight()) - 2 * update.padding;
            zoom = px > 0 ? (float) (Math.log(px * 360.0 / (256 * span)) / Math.log(2)) : camera.zoom;
        }
        camera = new CameraPosition(target, Math.max(3f, Math.min(20f, zoom)));
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }
}
