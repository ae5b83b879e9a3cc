/*
 * Drives AgentImageActivity under Robolectric through one flow. The activity opens with a share
 * URL in the "url" extra and must show a QR drawable. The download button is then checked against
 * the storage permission: a denied result leaves the download directory's file count unchanged,
 * and a granted one adds one file and broadcasts a media-scanner intent for it. Finally the
 * directory is removed, so a second download must fail. Every step compares against the count
 * taken before the first result, so the steps must stay in this order.
 */
package com.zallano.mobile.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.config.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class AgentImageActivityTest {

    @Test
    public void qrOfTheShareUrlAndPosterSavedAfterThePermission() {
        AgentImageActivity activity = Robolectric.buildActivity(AgentImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentImageActivity.class)
                        .putExtra("url", "http://www.spreadservice.example/index.php/Index/share/reg/agent/1001"))
                .setup().visible().get();
        // Checked straight after setup().visible(), with no waiting in between.
        assertNotNull(activity.qrImage.getDrawable());

        // Before any grant the click only shows the permission toast and requests
        // WRITE_EXTERNAL_STORAGE, so nothing is saved yet.
        activity.findViewById(R.id.btn_download).performClick();
        assertEquals("下载图片需要手机存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        File dir = new File(AppConstants.DOWNLOAD_DIR);
        // File.listFiles returns null when the directory is missing, so this count also requires
        // AppConstants.DOWNLOAD_DIR to exist already.
        int before = dir.listFiles().length;
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The result is delivered by calling the callback directly, using the same request code as
        // the grant step below.
        activity.onRequestPermissionsResult(1006, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(before, dir.listFiles().length);

        // Granting on the shadow application first means both the application's permission state
        // and the result array report the permission as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(1006, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, dir.listFiles().length);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The scanned path comes from the broadcast's data URI, and a length above zero shows
        // image bytes were written, not just an empty file created.
        assertTrue(new File(scan.getData().getPath()).length() > 0);

        // Deleting every file and then the directory leaves the next save nowhere to write, which
        // the activity must report with the failure toast.
        for (File f : dir.listFiles()) {
            f.delete();
        }
        dir.delete();
        // With the permission already granted, this click goes straight to saving instead of
        // requesting it again.
        activity.findViewById(R.id.btn_download).performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
