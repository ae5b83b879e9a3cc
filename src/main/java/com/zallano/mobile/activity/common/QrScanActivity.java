/*
 * Shows a live camera preview. When the preview or the scan button is tapped, it decodes one
 * preview frame as a QR code, passes the text to the main screen and closes. The camera is opened
 * in onResume and released in onPause, so it is held only while the screen is in the foreground.
 * Frames arrive through QrScanFrameCallback, which calls handleFrame, and clicks arrive through
 * handleClick.
 */
package com.zallano.mobile.activity.common;

import android.Manifest;
import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.SurfaceView;

import app.activity.listener.QrScanClickListener;
import app.activity.listener.QrScanCloseListener;
import app.activity.listener.QrScanFrameCallback;
import app.ui.BaseActivity;
import app.util.PermissionUtils;
import app.util.ToastUtil;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.MainActivity;

/**
 * 扫一扫：相机预览，点击识别当前画面中的二维码，结果交给首页处理
 */
public class QrScanActivity extends BaseActivity {

    public Context context;
    public SurfaceView previewView;
    public Camera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        initViews();
    }

    private void initViews() {
        context = this;
        previewView = (SurfaceView) findViewById(R.id.sv_preview);
        previewView.setOnClickListener(new QrScanClickListener(this));
        findViewById(R.id.tv_scan).setOnClickListener(new QrScanClickListener(this));
        findViewById(R.id.tv_close).setOnClickListener(new QrScanCloseListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without permission it asks for it and returns. The camera is opened on a later onResume,
        // once permission has been granted.
        if (!PermissionUtils.hasCameraPermission(this)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PermissionUtils.REQUEST_CODE_CAMERA);
            return;
        }
        // Any failure to open the camera or start the preview, including when no camera is
        // available, ends in a toast. The screen stays open without a preview.
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(previewView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            ToastUtil.showToast(context, "无法打开相机");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera on pause frees it for other apps. Setting the field to null tells
        // scanFrame and the next onResume that the camera is closed.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 取下一帧预览画面识别
     */
    private void scanFrame() {
        if (camera != null) {
            // A one-shot callback delivers only the next preview frame, so each tap decodes a
            // single frame.
            camera.setOneShotPreviewCallback(new QrScanFrameCallback(this));
        }
    }

    private void decodeFrame(byte[] data, Camera frameCamera) {
        // The frame is read as luminance at the preview size. This relies on the default NV21
        // preview format, whose leading bytes are the luma plane.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        try {
            // The whole frame is the crop area, and it is not mirrored. QRCodeReader throws when
            // it finds no code, and that lands in the catch.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            // If the main screen is not alive, the result is dropped, but the scanner still
            // closes.
            if (MainActivity.instance != null) {
                MainActivity.dispatchQrCode(MainActivity.instance, result.getText());
            }
            finish();
        } catch (Exception e) {
            // On failure the preview keeps running, so the user can tap again.
            ToastUtil.showToast(context, "未识别到二维码");
        }
    }

    /**
     * 供监听与回调类调用
     */

    public static void handleClick(QrScanActivity activity) {
        activity.scanFrame();
    }

    public static void handleFrame(QrScanActivity activity, byte[] data, Camera camera) {
        activity.decodeFrame(data, camera);
    }
}
