// Stand-in for the AMap 3D map SDK (com.amap.api.maps): moves a marker toward a point; the interpolated
// fraction says how far along (0 = where it started, 1 = the target).
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {

    final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }
}
