/*
 * Shows a chosen video in the post editor and forwards taps to a VideoListener. The delete icon
 * calls onDelete, and taps on the thumbnail or play icon call onPlay. Until setCallback is given a
 * listener, clicks do nothing.
 */
package com.zallano.mobile.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;

import java.io.File;

/**
 * 发帖页已选的视频：封面、播放及删除
 */
public class VideoPublishView extends RelativeLayout implements View.OnClickListener {

    public interface VideoListener {
        void onDelete();

        void onPlay();
    }

    public ImageView thumbView;
    public VideoListener listener;

    public VideoPublishView(Context context) {
        this(context, null);
    }

    public VideoPublishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_video_publish, this, true);
        thumbView = (ImageView) findViewById(R.id.iv_video_thumb);
        thumbView.setOnClickListener(this);
        findViewById(R.id.iv_video_play).setOnClickListener(this);
        findViewById(R.id.iv_video_delete).setOnClickListener(this);
    }

    public void setCallback(VideoListener listener) {
        this.listener = listener;
    }

    public void setVideoThumb(String path) {
        if (path != null) {
            // Loads the thumbnail from a local file path; a null path clears the image instead.
            Glide.with(getContext()).load(new File(path)).into(thumbView);
        } else {
            thumbView.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Only the delete icon is tested by id, so every other view registered in the constructor
        // counts as play.
        if (v.getId() == R.id.iv_video_delete) {
            listener.onDelete();
        } else {
            listener.onPlay();
        }
    }
}
