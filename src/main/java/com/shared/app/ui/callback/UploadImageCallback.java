/*
 * Receives an upload token for one selected image, builds a storage key grouped by user, and
 * starts the upload with the Qiniu UploadManager. ImageUploadHandler handles the completion.
 */
package com.shared.app.ui.callback;

import com.qiniu.android.storage.UploadManager;
import com.zallano.mobile.activity.forum.ForumPublishActivity;

import app.net.ResponseCallback;

/**
 * 发帖 - 获取上传凭证后上传图片，文件名按用户分目录
 */
public class UploadImageCallback implements ResponseCallback<String> {

    public final ForumPublishActivity activity;
    public final String filename;
    public final int index;

    public UploadImageCallback(ForumPublishActivity activity, String filename, int index) {
        this.activity = activity;
        this.filename = filename;
        this.index = index;
    }

    @Override
    public void onSuccess(String token) {
        int uid = activity.userInfo.getUid();
        // For uid 1234567 and index 2, the key looks like forum/12/1234/post_<millis>_2.jpg. The
        // index keeps keys distinct when several images start in the same millisecond.
        String key = "forum/" + uid / 100000 + "/" + uid / 1000 + "/post_"
                + System.currentTimeMillis() + "_" + index + ".jpg";
        new UploadManager().put(filename, key, token, new ImageUploadHandler(this, key), null);
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new UploadErrorTask(activity, message));
    }
}
