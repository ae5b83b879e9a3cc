// Stand-in for the AMap search SDK (com.amap.api.services): what to reverse-geocode: a point. The radius
// and coordinate system are accepted and not kept (the stand-in takes the nearest place within 5 km).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
