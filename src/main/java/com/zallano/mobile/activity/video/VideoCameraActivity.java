/*
 * Records a video with whatever app answers ACTION_VIDEO_CAPTURE, writing it into a file this
 * activity names in its cache directory. It then returns the video through
 * VideoAlbumActivity.pickVideo. It sets no layout and finishes itself whether capture succeeds,
 * fails or no camera app exists.
 */
package com.zallano.mobile.activity.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

import app.ui.BaseActivity;
import app.util.ToastUtil;

/**
 * 拍摄视频（系统相机），返回 video_url（视频路径）与 image_url（封面图路径）
 */
public class VideoCameraActivity extends BaseActivity {

    public static final int REQUEST_CAPTURE = 1;

    public String videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path is fixed before launch and kept in videoPath, because onActivityResult reads
        // the file from there rather than from the returned intent.
        File video = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        videoPath = video.getPath();
        // FileProvider.getUriForFile throws unless a provider with this authority is declared and
        // covers the cache directory.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", video);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtil.showToast(this, "没有可用的相机");
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // length() is 0 for a missing file, so this also rejects a capture that reported success
        // but wrote nothing.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && new File(videoPath).length() > 0) {
            VideoAlbumActivity.pickVideo(this, videoPath);
            // pickVideo finishes only when a thumbnail was made; otherwise control falls through
            // to finish below.
            if (isFinishing()) {
                return;
            }
        }
        finish();
    }
}
