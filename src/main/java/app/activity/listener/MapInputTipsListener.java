/*
 * Turns address suggestions from the map search service into the drop-down of the map chooser's
 * search box. On success it stores the tips on the activity, builds a name list in the same order
 * and installs a fresh adapter. Any other result code is shown in a toast.
 */
package app.activity.listener;

import android.widget.ArrayAdapter;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.common.MapChooseActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;

public class MapInputTipsListener implements Inputtips.InputtipsListener {

    public final MapChooseActivity activity;

    public MapInputTipsListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * Search Address Input
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000) {// Success
            // Names are added in tip order, so adapter position i and stored tip i refer to the
            // same suggestion.
            MapChooseActivity.setTips(activity, tipList);
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity.getApplicationContext(),
                    R.layout.item_route_input, listString);
            MapChooseActivity.getSearchText(activity).setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The flag is cleared before showing, so one set of the flag opens the drop-down for
            // only the next batch of suggestions, not later ones.
            if(MapChooseActivity.getAutoShowTips(activity)){
                MapChooseActivity.setAutoShowTips(activity, false);
                MapChooseActivity.getSearchText(activity).showDropDown();
            }
        } else {
            ToastUtil.showToast(activity.context, "erroCode " + rCode);
        }
    }
}
