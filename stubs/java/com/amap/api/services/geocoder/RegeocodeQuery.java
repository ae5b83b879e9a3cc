// Stand-in for the AMap search SDK (com.amap.api.services): what to reverse-geocode: a point, a radius in
// metres and the coordinate system (GeocodeSearch.AMAP or GPS).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;
    final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
