/*
 * Wraps the upload of one selected image, identified by its local path and grid index, as a
 * Runnable that calls ForumPublishActivity.uploadImageOf when run.
 */
package com.shared.app.ui.callback;

import com.zallano.mobile.activity.forum.ForumPublishActivity;

/**
 * 发帖 - 上传一张图片
 */
public class ImageUploadTask implements Runnable {

    public final ForumPublishActivity activity;
    public final String path;
    public final int index;

    public ImageUploadTask(ForumPublishActivity activity, String path, int index) {
        this.activity = activity;
        this.path = path;
        this.index = index;
    }

    @Override
    public void run() {
        ForumPublishActivity.uploadImageOf(activity, path, index);
    }
}
