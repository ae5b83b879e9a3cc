/*
 * Handles the privacy dialog. On agree it saves the privacy flag, sets up the social SDK and its
 * platforms, then loads startup content and uploads the device log; on refuse it closes the
 * welcome screen.
 */
package app.activity.listener;

import app.social.AppPreferences;
import app.social.SocialSdk;

import app.widget.dialog.PrivacyDialog;

import com.zallano.mobile.activity.common.WelcomeActivity;

public class WelcomeDialogListener implements PrivacyDialog.PrivacyListener {

    public final WelcomeActivity activity;

    public WelcomeDialogListener(WelcomeActivity activity) { this.activity = activity; }

    @Override
    public void onAgree() {
        AppPreferences.getInstance().setPrivacyHint(true);
        SocialSdk.init(activity.context);
        SocialSdk.initPlatforms();
        WelcomeActivity.loadStartup(activity);
        WelcomeActivity.uploadDeviceLogStatic(activity);
    }

    @Override
    public void onRefuse() { activity.finish(); }
}
