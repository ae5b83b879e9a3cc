/*
 * Turns a tap on the input-tip list into a tip selection on the map activity, looking up the
 * tapped tip by position in the activity's tip list.
 */
package app.activity.listener;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.help.Tip;
import com.zallano.mobile.activity.common.MapChooseActivity;

public class TipItemClickListener implements AdapterView.OnItemClickListener {

    public final MapChooseActivity activity;

    public TipItemClickListener(MapChooseActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("MY", "setOnItemClickListener");
        // A null list or a position past its end is ignored, so a tap on a stale row does nothing.
        if (MapChooseActivity.getTips(activity) != null && MapChooseActivity.getTips(activity).size() > position) {
            Tip tip = MapChooseActivity.getTips(activity).get(position);
            MapChooseActivity.invokeSelectTip(activity, tip);
        }
    }
}
