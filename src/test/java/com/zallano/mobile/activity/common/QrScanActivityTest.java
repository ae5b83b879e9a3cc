/*
 * Tests QR routing end to end through a simulated camera. A QR image of a URL is drawn into a
 * white preview frame, the scan button is tapped, and the frame is fed to the preview callback.
 * URLs with type 1, 2, 4 and 6 open the product, post, profile and page screens, with the id in
 * the matching extra. A URL without a known type and a frame with no code each toast and start
 * nothing.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.mall.ProductDetailActivity;
import com.zallano.mobile.activity.my.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.util.QrCodeUtils;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class QrScanActivityTest {
    Backend backend;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1001);
        // Camera and storage permissions are granted up front so that the scan screen can use the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MainActivity is the parent of every scan screen; the loop below drains the intents it
        // started on creation, so that nextStarted later returns only what a scan opened.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (Harness.nextStarted() != null) {
            // what the main screen started on its own
        }
    }


    /** Points the camera at a QR code of the text (or at nothing) and taps to scan; answers what opened. */
    private Intent scan(String text) {
        QrScanActivity activity = Robolectric.buildActivity(QrScanActivity.class,
                new Intent(main, QrScanActivity.class)).setup().get();
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        // The buffer is width × height × 3 / 2 bytes: a full luminance plane followed by chroma,
        // the layout of the default NV21 preview format.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // A luminance of 0xFF makes the whole frame white, so a frame without a code is blank.
        Arrays.fill(frame, (byte) 0xFF);
        if (text != null) {
            Bitmap code = QrCodeUtils.createQrCode(text, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    // Copies each QR pixel to luminance offset (y + 60) × width + x + 100, placing
                    // the 300×300 code 100 pixels right and 60 down. For a preview 640 wide, pixel
                    // (0,0) lands at 60 × 640 + 100 = 38500. Rows of the code stay aligned only if
                    // the preview is at least 400 wide.
                    frame[(y + 60) * size.width + x + 100] = (byte) (code.getPixel(x, y) == Color.BLACK ? 0 : 0xFF);
                }
            }
        }
        activity.findViewById(R.id.tv_scan).performClick();
        shadowOf(activity.camera).invokePreviewCallback(frame);
        // Any readable code finishes the scan screen, including the refused URL below; a blank
        // frame leaves the screen open.
        assertEquals(text != null, activity.isFinishing());
        return Harness.nextStarted();
    }

    @Test
    public void eachCodeTypeOpensItsTargetAndOthersAreRefused() {
        assertEquals(ProductDetailActivity.class.getName(), scan("http://www.appsite.example/qr?type=1&id=7").getComponent().getClassName());
        Intent post = scan("http://www.appsite.example/qr?type=2&id=3");
        assertEquals(ForumPostInfoActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(3, post.getIntExtra("pid", 0));
        Intent page = scan("http://www.appsite.example/qr?type=6&id=1");
        assertEquals(PageDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("page_id", 0));
        Intent profile = scan("http://www.appsite.example/qr?type=4&id=1002");
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1002, profile.getIntExtra("p_uid", 0));

        // A URL with no recognised type is read but refused: nothing starts, and the toast quotes
        // the URL after 无效二维码 =.
        assertNull(scan("http://www.appsite.example/download"));
        assertEquals("无效二维码 = http://www.appsite.example/download", ShadowToast.getTextOfLatestToast());
        // A blank frame yields the 未识别到二维码 toast and starts nothing.
        assertNull(scan(null));
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
    }
}
