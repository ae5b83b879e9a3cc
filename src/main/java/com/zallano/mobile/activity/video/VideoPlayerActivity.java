/*
 * Plays one video, given by the video_path extra, in a VideoView with standard playback controls,
 * starting as soon as the screen is created.
 */
package com.zallano.mobile.activity.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zallano.mobile.R;

import app.ui.BaseActivity;
import app.util.ToastUtil;

/**
 * 播放视频：video_path 为本地路径或网址
 */
public class VideoPlayerActivity extends BaseActivity implements MediaPlayer.OnErrorListener {

    public VideoView videoView;
    public String videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoPath = getIntent().getStringExtra("video_path");
        videoView = (VideoView) findViewById(R.id.vv_video);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnErrorListener(this);
        videoView.setVideoPath(videoPath);
        // start may be called before the video is prepared; VideoView begins playback once
        // preparation finishes.
        videoView.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastUtil.showToast(this, "视频无法播放");
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not call a completion listener.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }
}
