// Stand-in for AMap 3D map SDK: map control switches, kept as set.
package com.amap.api.maps;

public class UiSettings {
    boolean zoomControls = true, compass, rotateGestures = true, scaleControls;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }
}
