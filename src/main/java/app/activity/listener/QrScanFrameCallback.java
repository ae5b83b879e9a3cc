/*
 * Hands each camera preview frame, together with its camera, to QrScanActivity.handleFrame. The
 * listener keeps no state and does no decoding itself.
 */
package app.activity.listener;

import android.hardware.Camera;

import com.zallano.mobile.activity.common.QrScanActivity;

public class QrScanFrameCallback implements Camera.PreviewCallback {

    public final QrScanActivity activity;

    public QrScanFrameCallback(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        QrScanActivity.handleFrame(activity, data, camera);
    }
}
