/*
 * Listener for the blacklist confirmation dialog. It keeps the profile screen it was built with
 * and, on confirm, passes that screen to the static ProfileActivity.callBlockUser.
 */
package core.app.main.ui.callback;

import app.widget.dialog.ConfirmDialog;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * Confirming adds the user to the blacklist; cancelling does nothing.
 */
public class BlacklistAddCallback implements ConfirmDialog.ConfirmListener {
    public final ProfileActivity activity;

    public BlacklistAddCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ProfileActivity.callBlockUser(activity);
    }

    @Override
    public void onCancel() {

    }
}
