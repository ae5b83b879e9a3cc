/*
 * Handles the permission dialog for the welcome screen: a denied result asks for permissions
 * again, an allowed result does nothing, and cancelling closes the activity.
 */
package app.activity.listener;

import app.widget.dialog.PermissionDialog;

import com.zallano.mobile.activity.common.WelcomeActivity;

public class WelcomePermissionListener implements PermissionDialog.PermissionListener {

    public final WelcomeActivity activity;

    public WelcomePermissionListener(WelcomeActivity activity) { this.activity = activity; }

    @Override
    public void onResult(boolean allowed) {
        if (allowed) {
            return;
        }
        WelcomeActivity.requestPermissionsStatic(activity);
    }

    @Override
    public void onCancel() { activity.finish(); }
}
