// Stand-in for the AMap (Gaode) 3D map SDK (map service not served here): makes marker icons.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
