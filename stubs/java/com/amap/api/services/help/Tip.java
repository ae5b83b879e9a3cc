// Stand-in for the AMap search SDK (com.amap.api.services): one input tip, a place that matches the typed
// text.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    String name;
    String district;
    String address;
    LatLonPoint point;

    public String getName() {
        return name;
    }

    /** Province, city and district run together, e.g. 上海市黄浦区. */
    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public String toString() {
        return name;
    }
}
