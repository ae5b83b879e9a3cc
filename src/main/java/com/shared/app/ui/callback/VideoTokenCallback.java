/*
 * Continues a video or cover upload once a token arrives, uploading the local file under the
 * prepared key. The isThumb flag is passed on to VideoUploadHandler so it knows which key to
 * record.
 */
package com.shared.app.ui.callback;

import com.qiniu.android.storage.UploadManager;
import com.zallano.mobile.activity.forum.ForumPublishActivity;

import app.net.ResponseCallback;

/**
 * 发帖 - 获取上传凭证后上传视频或其封面（isThumb）
 */
public class VideoTokenCallback implements ResponseCallback<String> {

    public final ForumPublishActivity activity;
    public final String path;
    public final String key;
    public final boolean isThumb;

    public VideoTokenCallback(ForumPublishActivity activity, String path, String key, boolean isThumb) {
        this.activity = activity;
        this.path = path;
        this.key = key;
        this.isThumb = isThumb;
    }

    @Override
    public void onSuccess(String token) {
        new UploadManager().put(path, key, token, new VideoUploadHandler(activity, key, isThumb), null);
    }

    @Override
    public void onFailure(String code, String message) {
        // A token failure resets the upload state on the UI thread and shows the server's message.
        activity.runOnUiThread(new UploadErrorTask(activity, message));
    }
}
