/*
 * Runs the user search on the activity whenever the attached view is clicked, through the same
 * static entry the keyboard listener uses.
 */
package app.activity.listener;

import android.view.View;

import com.zallano.mobile.activity.common.UserSearchActivity;

public class UserSearchClickListener implements View.OnClickListener {

    public final UserSearchActivity activity;

    public UserSearchClickListener(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserSearchActivity.search(activity);
    }

}
