/*
 * Loads an assist page from the job/asisst endpoint and lets the user save an image to the
 * download directory. onCreate binds the views, then posts the info request with
 * AssistInfoCallback. The download button starts the image download and, in the same click, posts
 * the job/download request handled by DownloadInfoCallback. Saving needs storage permission;
 * without it the activity asks for it and carries on in onRequestPermissionsResult. The public
 * fields and the static launchWechatScan let the callback classes, which receive this activity,
 * reach its state and its private scanner launch.
 */
package com.zallano.mobile.activity.my;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppConstants;
import app.net.ApiClient;
import app.ui.BaseActivity;
import core.app.main.ui.callback.AssistInfoCallback;
import core.app.main.ui.callback.DownloadInfoCallback;
import core.app.main.ui.callback.DownloadListener;
import app.util.ImageUrls;
import app.util.PermissionUtils;
import app.util.ToastUtil;

import com.liulishuo.filedownloader.FileDownloader;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.CpJobAsisst;

import java.util.HashMap;

public class PersonalAssistActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    public CpJobAsisst jobAssist;
    public ImageView iconView;
    public TextView descriptionView;
    /**
     * Starts empty, so downloadImage builds its file name from whatever value the callbacks have
     * assigned by the time the button is pressed.
     */
    public String downloadUrl = "";

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_download) {
            // The download is attempted first, which may only trigger the permission prompt, and
            // the info request is then posted whatever the permission outcome.
            downloadImage();
            requestDownloadInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_asisst);
        initViews();
        requestAssistInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the storage request code is handled. A grant retries only the image download; the
        // job/download request was already sent by the click.
        if (requestCode == PermissionUtils.REQUEST_CODE_STORAGE) {
            boolean granted = PermissionUtils.verifyPermissionResults(grantResults);
            if (granted) {
                downloadImage();
            } else {
                ToastUtil.showToast(context, "下载图片需要手机存储权限");
            }
        }
    }

    private void initViews() {
        context = this;
        iconView = (ImageView) findViewById(R.id.iv_img);
        descriptionView = (TextView) findViewById(R.id.tv_top_des);
        findViewById(R.id.btn_download).setOnClickListener(this);
    }

    private void requestAssistInfo() {
        showLoading();
        HashMap<String, String> postParams = new HashMap<>();
        ApiClient client = new ApiClient(context);
        client.postUrl(postParams, "https://www.service.example/API/index.php?r=job/asisst", new AssistInfoCallback(this));
    }

    /**
     * Static bridge so callback classes holding this activity can trigger the private launch.
     */
    public static void launchWechatScan(final PersonalAssistActivity that) {
        that.jumpToWechatScan();
    }

    private void jumpToWechatScan() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            // Starts the named package's launcher activity with the scanner-shortcut extra, in a
            // new task because of the flag.
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
            ToastUtil.showToast(context, "已跳转至微信扫一扫");
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, "未安装微信，请先安装微信");
        }
    }

    private void requestDownloadInfo() {
        showLoading();
        HashMap<String, String> postParams = new HashMap<>();
        ApiClient client = new ApiClient(context);
        client.postUrl(postParams, "https://www.service.example/API/index.php?r=job/download",
                new DownloadInfoCallback(this));
    }

    private void downloadImage() {
        // Without permission it shows a toast, asks for WRITE_EXTERNAL_STORAGE and returns;
        // onRequestPermissionsResult calls this method again on a grant.
        if (!PermissionUtils.hasStoragePermission(context)) {
            ToastUtil.showToast(context, "下载图片需要手机存储权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionUtils.REQUEST_CODE_STORAGE);
            return;
        }

        showProgress("下载中......");
        // The extension is the last dot-separated piece. For example, "img/a.b.jpg" gives "jpg"
        // and a path of DOWNLOAD_DIR/<millis>.jpg. An empty URL splits to one empty piece, so the
        // name ends in a bare dot.
        String[] fileName = downloadUrl.split("\\.");
        String filePath = AppConstants.DOWNLOAD_DIR + "/" + System.currentTimeMillis() + "." +
                fileName[fileName.length - 1];
        // The listener gets the same filePath so it can refer to the saved file once the download
        // finishes.
        FileDownloader.getImpl().create(ImageUrls.getOriginUrl(downloadUrl)).setPath(filePath)
                .setListener(new DownloadListener(this, filePath)).start();
    }
}
