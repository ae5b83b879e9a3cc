/*
 * Handles the delete and play actions for the selected video on the publish screen. Play opens the
 * player on the picked video path.
 */
package com.shared.app.ui.callback;

import com.zallano.mobile.activity.forum.ForumPublishActivity;
import com.zallano.mobile.view.video.VideoPublishView;

import app.util.IntentNavigator;

/**
 * 发帖 - 已选视频：删除或播放
 */
public class VideoPublishCallback implements VideoPublishView.VideoListener {

    public final ForumPublishActivity activity;

    public VideoPublishCallback(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
        // Clearing the media type and both paths returns the screen to having no video. The
        // refresh then redraws the media views from this state.
        activity.mediaType = 0;
        activity.pickedVideoUrl = null;
        activity.videoThumbUrl = null;
        ForumPublishActivity.refreshMediaViewsOf(activity);
    }

    @Override
    public void onPlay() {
        IntentNavigator.openVideoPlayer(activity.context, activity.pickedVideoUrl);
    }
}
