// Stand-in for the AMap (Gaode) 3D map SDK (map service not served here): a marker on the map, keeping its position.
package com.amap.api.maps.model;

/**
 * Only holds its position in this stub; an AMap marker is also drawn on the map.
 */
public final class Marker {

    private LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
