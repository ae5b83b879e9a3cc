// Stand-in for the AMap search SDK (com.amap.api.services): the answer to a reverse geocode.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    final RegeocodeQuery query;
    final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
