/*
 * Records the key of a finished video or cover upload. When both keys are present, it closes the
 * progress dialog and submits the post.
 */
package com.shared.app.ui.callback;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zallano.mobile.activity.forum.ForumPublishActivity;

import org.json.JSONObject;

/**
 * 发帖 - 视频或封面上传完成；两者都完成后提交帖子
 */
public class VideoUploadHandler implements UpCompletionHandler {

    public final ForumPublishActivity activity;
    public final String key;
    public final boolean isThumb;

    public VideoUploadHandler(ForumPublishActivity activity, String key, boolean isThumb) {
        this.activity = activity;
        this.key = key;
        this.isThumb = isThumb;
    }

    @Override
    public void complete(String uploadKey, ResponseInfo info, JSONObject response) {
        // A null response counts as a failure. The error task hides the dialog and shows a retry
        // message.
        if (response == null) {
            new UploadErrorTask(activity, "视频上传失败，请重试").run();
            return;
        }
        // The video and the cover can finish in either order. Under the activity lock, whichever
        // finishes second sees both keys set and triggers the submission.
        synchronized (activity) {
            if (isThumb) {
                activity.videoImageUrl = key;
            } else {
                activity.uploadedVideoUrl = key;
            }
            if (activity.videoImageUrl != null && activity.uploadedVideoUrl != null) {
                activity.uploadDialog.dismiss();
                ForumPublishActivity.submitPostOf(activity);
            }
        }
    }
}
