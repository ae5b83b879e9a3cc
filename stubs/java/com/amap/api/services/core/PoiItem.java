// Stand-in for the AMap search SDK (com.amap.api.services): a place (POI) with its point, name, address,
// city and district.
package com.amap.api.services.core;

public class PoiItem {

    final String poiId;
    final LatLonPoint latLonPoint;
    final String title;
    final String snippet;
    String cityName;
    String adName;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    @Override
    public String toString() {
        return title;
    }
}
