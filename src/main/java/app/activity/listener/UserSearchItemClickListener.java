/*
 * Opens the profile of the tapped user by passing that user's uid to IntentNavigator.
 */
package app.activity.listener;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.common.UserSearchActivity;

import app.util.IntentNavigator;

public class UserSearchItemClickListener implements AdapterView.OnItemClickListener {

    public final UserSearchActivity activity;

    public UserSearchItemClickListener(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Enter Profile Activity On Click
        IntentNavigator.openProfile(activity.context, activity.users.get(position).getUid());
    }

}
