// Stand-in for AMap 3D map SDK: a marker icon, holding the view it was made from.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
