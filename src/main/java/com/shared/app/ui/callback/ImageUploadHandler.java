/*
 * Handles the end of one image upload for a new post. It records the image's key and submits the
 * post once every selected image has uploaded.
 */
package com.shared.app.ui.callback;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zallano.mobile.activity.forum.ForumPublishActivity;

import org.json.JSONObject;

/**
 * 发帖 - 图片上传完成；全部上传后提交帖子
 */
public class ImageUploadHandler implements UpCompletionHandler {

    public final UploadImageCallback callback;
    public final String key;

    public ImageUploadHandler(UploadImageCallback callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void complete(String uploadKey, ResponseInfo info, JSONObject response) {
        ForumPublishActivity activity = callback.activity;
        // A null response means the upload failed. The error task clears all recorded uploads, so
        // the next attempt starts over.
        if (response == null) {
            new UploadErrorTask(activity, "图片上传失败，请重试").run();
            return;
        }
        // Uploads finish independently, so the activity serves as the lock for the shared
        // collections and the count check. The post is submitted when the number of recorded paths
        // equals the number of selected images.
        synchronized (activity) {
            activity.uploadedImagePaths.add(key);
            // Stored under the image's grid index, so each key stays tied to its position no
            // matter which upload finishes first.
            activity.uploadedImageUrls.put(callback.index, key);
            if (activity.uploadedImagePaths.size() == ForumPublishActivity.countSelectedImagesOf(activity)) {
                activity.uploadDialog.dismiss();
                ForumPublishActivity.submitPostOf(activity);
            }
        }
    }
}
