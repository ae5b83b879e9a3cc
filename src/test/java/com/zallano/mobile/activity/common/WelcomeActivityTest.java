/*
 * Tests the welcome flow: four intro pages with a highlighted page dot, and a register button that
 * opens LoginActivity and closes the screen. A privacy dialog shows on first open. Accepting it
 * saves a flag, requests location and posts a device log on the vivoMarket channel, and a later
 * open shows no privacy dialog. Denying location shows a tip whose negative button closes the
 * screen, and refusing the terms closes without saving consent.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.auth.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.social.AppPreferences;
import app.widget.dialog.PermissionDialog;
import app.widget.dialog.PrivacyDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    private WelcomeActivity open() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /**
     * Returns the drawable resource id an indicator ImageView was created from, so the main-colour
     * dot can be told from the grey ones.
     */
    private int dot(WelcomeActivity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void introPagesWithDotsAndTheRegisterButtonToLogin() {
        WelcomeActivity a = open();
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Page index 2 is the third page, so dot 3 takes the main colour and dot 1 stays grey.
        pager.setCurrentItem(2);
        assertEquals(R.drawable.icon_circle_main, dot(a, R.id.iv_circle_3));
        assertEquals(R.drawable.icon_circle_grey, dot(a, R.id.iv_circle_1));
        a.findViewById(R.id.enter_register).performClick();
        assertEquals(LoginActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void privacyConsentOnceThenPermissionsAndTheDeviceLog() {
        WelcomeActivity a = open();
        // The privacy dialog appears on its own on first open, before any consent is stored.
        PrivacyDialog privacy = (PrivacyDialog) ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(AppPreferences.getInstance().isPrivacyHint());
        // Accepting consent leads straight to a permission request whose first permission is
        // coarse location.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        Harness.waitFor(() -> !backend.store.table("device_logs").isEmpty());
        assertEquals("vivoMarket", backend.store.table("device_logs").get(0).get("channel").getAsString());

        // Replays a location denial under request code 1003; the screen answers with a permission
        // tip naming 地理位置 and stays open until that tip's negative button is pressed.
        a.onRequestPermissionsResult(1003, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        PermissionDialog tip = a.permissionDialog;
        assertTrue(tip.isShowing());
        assertTrue(tip.messageView.getText().toString().contains("地理位置"));
        tip.negativeButton.performClick();
        assertTrue(a.isFinishing());

        // A second open after consent must not show the privacy dialog again, since isPrivacyHint
        // is now true.
        open();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
    }

    @Test
    public void refusingThePrivacyTermsCloses() {
        WelcomeActivity a = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        assertTrue(a.isFinishing());
        // Cancelling leaves isPrivacyHint false, so consent is not recorded.
        assertFalse(AppPreferences.getInstance().isPrivacyHint());
    }
}
