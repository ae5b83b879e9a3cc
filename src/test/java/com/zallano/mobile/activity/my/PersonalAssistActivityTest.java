/*
 * Clicks the QR download button on the assistant screen twice, first without storage permission
 * and then with it. The pngs helper counts PNG files in the app's download directory, so the
 * second run can prove that exactly one new image was written. After each click the activity shows
 * a toast and launches an external scanner app. The backend's download counter is checked once
 * both clicks are done.
 */
package com.zallano.mobile.activity.my;

import static org.junit.Assert.assertEquals;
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
public class PersonalAssistActivityTest {

    private int pngs() {
        // A missing directory makes list return null, which counts as zero so the before-and-after
        // comparison still works.
        String[] saved = new File(AppConstants.DOWNLOAD_DIR).list((dir, name) -> name.endsWith(".png"));
        return saved == null ? 0 : saved.length;
    }

    @Test
    public void savesTheQrImageAndOpensTheWechatScanner() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        PersonalAssistActivity activity = Robolectric.buildActivity(PersonalAssistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalAssistActivity.class)).setup().get();
        Harness.waitFor(() -> activity.descriptionView.getText().toString().startsWith("扫码添加升学助理微信"));
        activity.findViewById(R.id.btn_download).performClick();
        // Without the permission, the click shows a permission toast and requests the permission
        // with request code 1006, yet the flow still goes on to the scanner toast below.
        assertEquals("下载图片需要手机存储权限", Harness.toast());
        assertEquals(1006, shadowOf(activity).getLastRequestedPermission().requestCode);
        Harness.waitFor(() -> "已跳转至微信扫一扫".equals(Harness.toast()));
        // Clearing the started-activity queue keeps the intent from the first click from being
        // read as the second click's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = pngs();
        activity.findViewById(R.id.btn_download).performClick();
        Harness.waitFor(() -> pngs() == before + 1);
        // The latest launched intent must target the scanner app's package, and the stored counter
        // reads 2 once both clicks have run.
        assertEquals("com.tencent.mm", Harness.started().getComponent().getPackageName());
        assertEquals("已跳转至微信扫一扫", Harness.toast());
        assertEquals(2, backend.store.table("job_assists").get(0).get("download_num").getAsInt());
    }
}
