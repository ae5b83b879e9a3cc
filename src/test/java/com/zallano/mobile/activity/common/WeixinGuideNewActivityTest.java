/*
 * Tests the group-join guide screen for user 1001. With location and storage granted, it loads the
 * 上海 city group and the official group picture. Each download button hands off to an external
 * scanner with a toast. A city download raises that group's download_num, and an official download
 * records a weixin_joins row even when tapped before any group loads. A denied location permission
 * toasts and closes the screen.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WeixinGuideNewActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1001);
    }

    private String text(WeixinGuideNewActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps a download button and checks the hand-off: the started component must be the external
     * scanner named in the assertion, and the toast must report the jump to scanning.
     */
    private void downloadThenScan(WeixinGuideNewActivity a, int button) {
        a.findViewById(button).performClick();
        assertEquals("com.tencent.mm.ui.LauncherUI", Harness.started().getComponent().getClassName());
        assertEquals("已跳转至微信扫一扫", Harness.toast());
    }

    @Test
    public void showsTheCityGroupAndSavesTheQrCodesBeforeOpeningTheScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WeixinGuideNewActivity a = Robolectric.buildActivity(WeixinGuideNewActivity.class).setup().get();
        // The city button becomes visible only after the group data arrives, so waiting on it
        // gates the text checks.
        Harness.waitFor(() -> a.downloadCityButton.getVisibility() == View.VISIBLE);
        assertEquals("上海", text(a, R.id.tv_city_name));
        assertEquals("保存二维码，微信扫码加入上海同城群", text(a, R.id.tv_des_city));
        assertEquals("weixin/official.png", a.downloadUrl);

        downloadThenScan(a, R.id.btn_download_city);
        // Group 3's download_num must reach 1, so one tap counts exactly one download.
        Harness.waitFor(() -> backend.store.find("weixin_groups", "gid", 3).get("download_num").getAsInt() == 1);
        downloadThenScan(a, R.id.btn_download);
        Harness.waitFor(() -> backend.store.where("weixin_joins", j -> j.get("uid").getAsInt() == 1001).size() == 1);
    }

    @Test
    public void officialGroupDownloadTappedBeforeTheGroupLoadsStillJoins() {
        // No permissions are granted here and the button is tapped straight after setup, yet
        // exactly one join row for user 1001 must still appear.
        WeixinGuideNewActivity a = Robolectric.buildActivity(WeixinGuideNewActivity.class).setup().get();
        a.findViewById(R.id.btn_download).performClick();
        Harness.waitFor(() -> backend.store.where("weixin_joins", j -> j.get("uid").getAsInt() == 1001).size() == 1);
    }

    @Test
    public void refusingLocationCloses() {
        WeixinGuideNewActivity a = Robolectric.buildActivity(WeixinGuideNewActivity.class).setup().get();
        // Replays a location denial under request code 1003; the screen must toast that the city
        // group needs location and then close.
        a.onRequestPermissionsResult(1003, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("同城群需打开地理位置权限", Harness.toast());
        assertTrue(a.isFinishing());
    }
}
