package app.activity.listener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.zallano.mobile.activity.common.MapChooseActivity;

public class MapLoadedListener implements AMap.OnMapLoadedListener {

    public final MapChooseActivity activity;

    public MapLoadedListener(MapChooseActivity activity) { this.activity = activity; }

    /**
     * The null is cast to LatLng to pick that overload of invokeAddScreenMarker.
     */
    @Override
    public void onMapLoaded() { MapChooseActivity.invokeAddScreenMarker(activity, (LatLng) null); }
}
