// Stand-in for the AMap search SDK (com.amap.api.services): the answer to a forward geocode (not asked here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
