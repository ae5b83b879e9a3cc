/*
 * Shows a promotional poster made of a banner and a QR code, and saves it as an image. onCreate
 * builds the views and posts to spreader/banner; SpreaderImageCallback receives this activity for
 * the reply. The static reloadBanner and showQrCode give code that holds the activity access to
 * the private loader and QR drawing. Tapping download first checks storage permission. If it is
 * missing, the permission is requested and saving continues in onRequestPermissionsResult once
 * granted. Saving renders contentLayout into a bitmap, writes it as a JPEG and passes the path to
 * FileSaver.
 */
package com.zallano.mobile.activity.spread;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.BaseActivity;
import app.spread.SpreaderImageRefreshListener;
import app.spread.SpreaderImageCallback;
import app.social.AppPreferences;
import app.social.FileSaver;
import app.util.FileUtils;
import app.util.PermissionUtils;
import app.util.QrCodeUtils;
import app.util.ToastUtil;
import app.net.ApiClient;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 推广海报分享页
 */

public class SpreaderImageActivity extends BaseActivity implements View.OnClickListener{

    public Context context;
    public ImageView qrImage,bannerImage;
    public LinearLayout contentLayout;
    public PullToRefreshScrollView scrollWrap;

    public static void reloadBanner(SpreaderImageActivity activity){
        activity.loadBanner();
    }

    private void drawQrCode(String code){
        // The QR bitmap is always generated at 300 by 300 pixels, whatever the size of the view.
        Bitmap bitmap = QrCodeUtils.createQrCode(code,300,300);
        qrImage.setImageBitmap(bitmap);
    }

    private void saveImage(){
        // Captures what is drawn right now, so the banner and QR code appear only if they have
        // already loaded.
        Bitmap imageBitmap = captureView(contentLayout);
        String savePath = FileUtils.saveBitmapAsJpeg(imageBitmap);
        // An empty path from the JPEG writer means failure; the toast shows and FileSaver is
        // skipped.
        if (savePath.equals("")) {
            ToastUtil.showToast(context, "保存失败");
            return;
        }
        FileSaver.save(context, savePath);
        ToastUtil.showToast(context,"保存成功");
    }

    private void loadBanner(){
        Map<String, String> postData = new HashMap<>();
        new ApiClient(context).postUrl(postData,"https://www.spreadservice.example/API/index.php?r=spreader/banner",new SpreaderImageCallback(this));
    }

    private void initViews(){
        context = this;

        AppPreferences.init(context);

        qrImage = (ImageView) findViewById(R.id.iv_qr);
        bannerImage = (ImageView) findViewById(R.id.iv_banner);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);

        // Mode.BOTH lets pulls from the top and the bottom both trigger the refresh listener.
        scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
        scrollWrap.setOnRefreshListener(new SpreaderImageRefreshListener(this));

        ToastUtil.setImageRatio(context, bannerImage,1, 1.33);
        findViewById(R.id.btn_download).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_download){
            // Without permission, this shows a toast, asks for permission and returns. The save
            // then happens only from the permission result callback, if permission is granted.
            if(!PermissionUtils.hasStoragePermission(context)){
                ToastUtil.showToast(context,"下载图片需要手机存储权限");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},PermissionUtils.REQUEST_CODE_STORAGE);
                return;
            }

            saveImage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_image);
        initViews();
        loadBanner();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        // Only the storage request code is handled; results for other codes are ignored.
        switch (requestCode) {
            case PermissionUtils.REQUEST_CODE_STORAGE: {
                if (PermissionUtils.verifyPermissionResults(grantResults)) {
                    saveImage();
                }
                else{
                    ToastUtil.showToast(context,"下载图片需要手机存储权限");
                }
            }
            break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public static void showQrCode(SpreaderImageActivity activity, String code){
        activity.drawQrCode(code);
    }

    /**
     * 截图生成bitmap
     */
    private Bitmap captureView(View view) {
        // The bitmap takes the view's current width and height. A view that has not been laid out
        // has zero size, and Bitmap.createBitmap throws for that. RGB_565 uses 16 bits per pixel
        // and has no alpha channel, so transparent areas come out opaque.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
