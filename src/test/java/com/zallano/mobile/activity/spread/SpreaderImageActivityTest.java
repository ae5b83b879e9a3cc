/*
 * Checks the spreader poster screen. With storage permission granted it loads a banner and a QR
 * image, a pull-down refresh runs, and the download button saves one new file to the download
 * directory. A user without spreading rights gets only the message and no QR image.
 */
package com.zallano.mobile.activity.spread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.config.AppConstants;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SpreaderImageActivityTest {

    @Test
    public void bannerAndQrThenPosterSaved() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        // The permission is granted before the activity is built, because saving the poster writes
        // to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Unlike the second test, this one also makes the activity visible before its images are
        // read.
        SpreaderImageActivity activity = Robolectric.buildActivity(SpreaderImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpreaderImageActivity.class)).setup().visible().get();
        Harness.waitFor(() -> activity.qrImage.getDrawable() != null && activity.bannerImage.getDrawable() != null);
        // The banner's URL in the backend log shows the banner was fetched through the test
        // backend.
        assertTrue(backend.log.stream().anyMatch(l -> l.contains("static.appsite.example/spread/banner_2023.jpg")));

        activity.scrollWrap.pullDown();
        Harness.waitFor(() -> !activity.scrollWrap.isRefreshing());
        // The file count is taken after the refresh ends, so only the download click can account
        // for the one new file.
        int before = new File(AppConstants.DOWNLOAD_DIR).listFiles().length;
        activity.findViewById(R.id.btn_download).performClick();
        assertEquals("保存成功", Harness.toast());
        assertEquals(before + 1, new File(AppConstants.DOWNLOAD_DIR).listFiles().length);
    }

    @Test
    public void notASpreaderGetsTheMessage() throws Exception {
        Harness.signIn(Harness.backend(), 1002);
        SpreaderImageActivity activity = Robolectric.buildActivity(SpreaderImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpreaderImageActivity.class)).setup().get();
        Harness.waitFor(() -> "您还没有推广权限".equals(Harness.toast()));
        // The user without rights gets no QR image at all.
        assertNull(activity.qrImage.getDrawable());
    }
}
