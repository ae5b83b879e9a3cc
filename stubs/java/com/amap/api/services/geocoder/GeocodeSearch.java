// Stand-in for the AMap search SDK (com.amap.api.services): reverse geocoding from the stand-in's place
// table (core.PoiTable). The address is that of the nearest place within 5 km (province, city, district,
// township, and the place's street address in the formatted address); farther from every place all parts
// are empty. The answer goes to the listener on the main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiTable;

import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, addressOf(query));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }

    static RegeocodeAddress addressOf(RegeocodeQuery query) {
        RegeocodeAddress address = new RegeocodeAddress();
        double lat = query.point.getLatitude();
        double lng = query.point.getLongitude();
        List<PoiTable.Row> sorted = PoiTable.byDistance(PoiTable.rows(), lat, lng);
        if (sorted.isEmpty() || PoiTable.distance(lat, lng, sorted.get(0).latitude, sorted.get(0).longitude) > 5000) {
            return address;
        }
        PoiTable.Row nearest = sorted.get(0);
        address.province = nearest.province;
        address.city = nearest.city;
        address.district = nearest.district;
        address.township = nearest.township;
        address.formatAddress = nearest.province + (nearest.city.equals(nearest.province) ? "" : nearest.city)
                + nearest.district + nearest.township + nearest.address;
        return address;
    }
}
