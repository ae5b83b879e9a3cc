/*
 * Resets the publishing state after a failed upload or submission. It clears the recorded image
 * uploads, hides the progress dialog if it is showing, and shows the message.
 */
package com.shared.app.ui.callback;

import com.zallano.mobile.activity.forum.ForumPublishActivity;

import app.util.ToastUtil;

/**
 * 发帖 - 上传失败：关闭进度框并清除已上传结果，下次发布重新上传
 */
public class UploadErrorTask implements Runnable {

    public final ForumPublishActivity activity;
    public final String message;

    public UploadErrorTask(ForumPublishActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Uses the same lock as the upload handlers, so an upload that completes at the same time
        // never sees the lists half cleared.
        synchronized (activity) {
            activity.uploadedImagePaths.clear();
            activity.uploadedImageUrls.clear();
        }
        // These checks let the task run before the dialog exists or after it has already closed.
        if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismiss();
        }
        ToastUtil.showToast(activity.context, message);
    }
}
