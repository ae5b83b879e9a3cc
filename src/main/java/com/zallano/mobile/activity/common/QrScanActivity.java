package com.zallano.mobile.activity.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import app.activity.listener.QrScanClickListener;
import app.activity.listener.QrScanCloseListener;
import app.ui.BaseActivity;
import app.util.ToastUtil;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.MainActivity;

/**
 * 扫一扫。相机画面由 image_path 指定的图片给出。
 */
public class QrScanActivity extends BaseActivity {

    public Context context;
    public ImageView frameView;
    public String framePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        initViews();
    }

    private void initViews() {
        context = this;
        framePath = getIntent().getStringExtra("image_path");
        frameView = (ImageView) findViewById(R.id.iv_frame);
        if (framePath != null) {
            frameView.setImageBitmap(BitmapFactory.decodeFile(framePath));
        }
        frameView.setOnClickListener(new QrScanClickListener(this));
        findViewById(R.id.tv_scan).setOnClickListener(new QrScanClickListener(this));
        findViewById(R.id.tv_close).setOnClickListener(new QrScanCloseListener(this));
    }

    /**
     * 识别当前画面中的二维码，结果交给首页处理
     */
    private void scanFrame() {
        Bitmap bitmap = framePath == null ? null : BitmapFactory.decodeFile(framePath);
        if (bitmap == null) {
            ToastUtil.showToast(context, "未识别到二维码");
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            if (MainActivity.instance != null) {
                MainActivity.dispatchQrCode(MainActivity.instance, result.getText());
            }
            finish();
        } catch (Exception e) {
            ToastUtil.showToast(context, "未识别到二维码");
        }
    }

    /**
     * 供监听与回调类调用
     */

    public static void handleClick(QrScanActivity activity) {
        activity.scanFrame();
    }
}
