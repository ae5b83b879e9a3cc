// Stand-in for the AMap 3D map SDK (com.amap.api.maps): where a new marker sits. Its looks (anchor, icon,
// snippet) are accepted and not kept, as the stand-in map draws no markers.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
