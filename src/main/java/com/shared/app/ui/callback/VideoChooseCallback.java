/*
 * Turns the video source dialog's choice into a media source request on the publishing activity:
 * camera maps to SOURCE_VIDEO_CAMERA and album to SOURCE_VIDEO_ALBUM.
 */
package com.shared.app.ui.callback;

import com.zallano.mobile.activity.forum.ForumPublishActivity;

import app.widget.dialog.VideoChooseDialog;

/**
 * 发帖 - 选择视频来源：拍摄或相册
 */
public class VideoChooseCallback implements VideoChooseDialog.ChooseListener {

    public final ForumPublishActivity activity;

    public VideoChooseCallback(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCamera() {
        ForumPublishActivity.chooseMediaSource(activity, ForumPublishActivity.SOURCE_VIDEO_CAMERA);
    }

    @Override
    public void onAlbum() {
        ForumPublishActivity.chooseMediaSource(activity, ForumPublishActivity.SOURCE_VIDEO_ALBUM);
    }
}
