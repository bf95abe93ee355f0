// Stand-in for AMap 3D map SDK: a coordinate.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
