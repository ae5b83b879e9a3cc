/*
 * Once the map has loaded, asks the map activity to add its screen marker, passing null as the
 * second argument.
 */
package app.activity.listener;

import com.amap.api.maps.AMap;
import com.zallano.mobile.activity.common.MapChooseActivity;

public class MapLoadedListener implements AMap.OnMapLoadedListener {

    public final MapChooseActivity activity;

    public MapLoadedListener(MapChooseActivity activity) { this.activity = activity; }

    @Override
    public void onMapLoaded() { MapChooseActivity.invokeAddScreenMarker(activity, null); }
}
