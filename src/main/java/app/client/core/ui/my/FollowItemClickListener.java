/*
 * Opens the profile of the tapped user through IntentNavigator.openProfile with that user's uid.
 * Here i indexes users directly, with no header offset, unlike the address and district lists.
 */
package app.client.core.ui.my;

import android.view.View;
import android.widget.AdapterView;

import app.util.IntentNavigator;

import com.zallano.mobile.activity.my.FollowListActivity;

/**
 * Opens the profile of the clicked user.
 */
public class FollowItemClickListener implements AdapterView.OnItemClickListener {
    public final FollowListActivity activity;

    public FollowItemClickListener(FollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        IntentNavigator.openProfile(activity.context, activity.users.get(i).getUid());
    }
}
