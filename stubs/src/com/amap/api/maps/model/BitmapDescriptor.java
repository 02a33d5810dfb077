// Stand-in for the AMap (Gaode) 3D map SDK (map service not served here): a marker icon.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
