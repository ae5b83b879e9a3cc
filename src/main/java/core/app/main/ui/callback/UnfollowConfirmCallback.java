/*
 * Listener for the unfollow confirmation dialog. Confirm passes the held screen to the static
 * ProfileActivity.callToggleFollow, and cancel does nothing.
 */
package core.app.main.ui.callback;

import app.widget.dialog.ConfirmDialog;

import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * Confirming unfollows the user; cancelling does nothing.
 */
public class UnfollowConfirmCallback implements ConfirmDialog.ConfirmListener {
    public final ProfileActivity activity;

    public UnfollowConfirmCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ProfileActivity.callToggleFollow(activity);
    }

    @Override
    public void onCancel() {

    }
}
