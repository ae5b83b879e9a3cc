/*
 * Handles the end of a map camera move: the new centre is stored as the activity's current point,
 * then geocoding and marker animation run only when the move was not caused by a POI or tip
 * selection.
 */
package app.activity.listener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.zallano.mobile.activity.common.MapChooseActivity;

public class MapCameraChangeListener implements AMap.OnCameraChangeListener {

    public final MapChooseActivity activity;

    public MapCameraChangeListener(MapChooseActivity activity) { this.activity = activity; }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) { }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        LatLonPoint point = new LatLonPoint(target.latitude, target.longitude);
        MapChooseActivity.setCurrentPoint(activity, point);
        // Both flags are cleared after this check on every call, so a selection suppresses
        // geocoding for one camera move only.
        if (!MapChooseActivity.getPoiSelect(activity) && !MapChooseActivity.getTipSelected(activity)) {
            activity.geocodeAddress();
            activity.animateMarker();
        }
        MapChooseActivity.setTipSelected(activity, false);
        MapChooseActivity.setPoiSelect(activity, false);
    }
}
