/*
 * Opens the profession detail page for a tapped item in the followed-professions grid. It reads
 * the pid from activity.follows at the tapped position, so the grid must keep that list's order.
 */
package app.profession.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.profession.ProfessionFollowActivity;

import app.util.IntentNavigator;

public class ProfessionFollowItemClickListener implements AdapterView.OnItemClickListener {

    public final ProfessionFollowActivity activity;

    public ProfessionFollowItemClickListener(ProfessionFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentNavigator.openProfessionDetail(activity.mContext, activity.follows.get(position).getPid());
    }
}
