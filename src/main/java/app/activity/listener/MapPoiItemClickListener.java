/*
 * Handles taps in the map chooser's list of nearby places. A tap on a new row stores that place as
 * the selection and marks the selection as coming from the list. It then centers the map on the
 * place at zoom 16 and redraws the list to highlight the row.
 */
package app.activity.listener;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.zallano.mobile.activity.common.MapChooseActivity;

public class MapPoiItemClickListener implements AdapterView.OnItemClickListener {

    public final MapChooseActivity activity;

    public MapPoiItemClickListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Tapping the row that is already selected does nothing, so the camera is not moved again.
        if (position != MapChooseActivity.getPoiAdapter(activity).getSelectedPosition()) {
            // select the tapped item and move the camera to it
            MapChooseActivity.setSelectedItem(activity, (PoiItem) MapChooseActivity.getPoiAdapter(activity).getItem(position));
            LatLng center = new LatLng(
                    MapChooseActivity.getSelectedItem(activity).getLatLonPoint().getLatitude(),
                    MapChooseActivity.getSelectedItem(activity).getLatLonPoint().getLongitude());
            MapChooseActivity.setPoiSelect(activity, true);
            MapChooseActivity.getAMap(activity).moveCamera(CameraUpdateFactory.newLatLngZoom(center, 16));
            // The new position is stored only after the item was read, so the comparison above
            // always sees the previous selection.
            MapChooseActivity.getPoiAdapter(activity).setSelectedPosition(position);
            MapChooseActivity.getPoiAdapter(activity).notifyDataSetChanged();
        }
    }

}
