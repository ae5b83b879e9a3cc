/*
 * Shows a QR code for the link passed in the "url" extra and saves a snapshot of the content
 * layout as a JPEG. initViews must run before loadQrCode, because it assigns qrImage and context.
 * A download click first checks storage permission; without it the activity asks for it and
 * returns, and onRequestPermissionsResult calls saveImage once it is granted. So saveImage is
 * reached from two paths, both ending in FileUtils writing the captured bitmap and FileSaver
 * receiving the file name.
 */
package com.zallano.mobile.activity.agent;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.social.AppPreferences;
import app.social.FileSaver;
import app.ui.BaseActivity;
import app.util.FileUtils;
import app.util.PermissionUtils;
import app.util.QrCodeUtils;
import app.util.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;

public class AgentImageActivity extends BaseActivity implements View.OnClickListener {

    public PullToRefreshScrollView scrollWrap;

    public ImageView qrImage;

    public LinearLayout contentLayout;

    public Context context;

    /**
     * The bitmap takes the view's current size, so this works only after layout; createBitmap
     * rejects a zero width or height.
     */
    private Bitmap captureView(View v) {
        //生成与视图大小相等的Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(
                v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        //将视图内容画到bitmap中
        v.draw(new Canvas(bitmap));
        // RGB_565 stores two bytes per pixel and no alpha, e.g. a 1080 by 1920 layout needs about
        // 4 MB.
        return bitmap;
    }

    //加载二维码
    private void loadQrCode(String url) {
        //生成二维码
        Bitmap qrBitmap = QrCodeUtils.createQrCode(url, 300, 300);
        // The code is requested at 300 by 300; url comes straight from the intent and is null when
        // the extra is absent.
        qrImage.setImageBitmap(qrBitmap);
    }

    private void saveImage() {
        Bitmap image = captureView(contentLayout);
        String fileName = FileUtils.saveBitmapAsJpeg(image);
        // An empty name counts as a failed write and stops before FileSaver is called.
        if (fileName.equals("")) {
            ToastUtil.showToast(context, "保存失败");
            return;
        }
        FileSaver.save(context, fileName);
        ToastUtil.showToast(context, "保存成功");
    }

    private void initViews() {
        context = this;
        AppPreferences.init(context);
        qrImage = (ImageView) findViewById(R.id.iv_qr);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Pulling is enabled at both ends of the scroll view.
        scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
        findViewById(R.id.btn_download).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_download) {//下载图片
            // The permission request is asynchronous, so this returns and the save resumes in
            // onRequestPermissionsResult.
            if (!PermissionUtils.hasStoragePermission(context)) {//检查外存存储权限
                ToastUtil.showToast(context, "下载图片需要手机存储权限");
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, PermissionUtils.REQUEST_CODE_STORAGE);
                return;
            }
            saveImage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_image);
        initViews();
        String url = getIntent().getStringExtra("url");
        loadQrCode(url);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage request code is handled; any other code is ignored.
        switch (requestCode) {
            case PermissionUtils.REQUEST_CODE_STORAGE:
                // A denial only repeats the toast, so the user must press download again to retry.
                if (PermissionUtils.verifyPermissionResults(grantResults)) {
                    saveImage();
                } else {
                    ToastUtil.showToast(context, "下载图片需要手机存储权限");
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
