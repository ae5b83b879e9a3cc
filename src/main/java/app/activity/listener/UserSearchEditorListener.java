/*
 * Starts a user search when the keyboard's search action is pressed; other editor actions are
 * ignored.
 */
package app.activity.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zallano.mobile.activity.common.UserSearchActivity;

/**
 * Search Keyboard Listener
 */
public class UserSearchEditorListener implements TextView.OnEditorActionListener {

    public final UserSearchActivity activity;

    public UserSearchEditorListener(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            UserSearchActivity.search(activity);
        }
        // Returning false leaves the action unconsumed, so the text view still applies its default
        // handling.
        return false;
    }

}
