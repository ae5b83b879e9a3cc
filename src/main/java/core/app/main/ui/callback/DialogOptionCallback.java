package core.app.main.ui.callback;

import app.callback.EventListener;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * The chosen report reason is sent as the report content.
 */
public class DialogOptionCallback implements EventListener {
    public final ProfileActivity activity;

    public DialogOptionCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        ProfileActivity.callSubmitReport(activity, data.toString());
    }
}
