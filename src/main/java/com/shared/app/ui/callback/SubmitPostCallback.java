/*
 * Receives the server's reply to the post submission and moves handling to the UI thread. A result
 * goes to SubmitPostTask. A failure message goes to UploadErrorTask, which also clears the
 * recorded uploads.
 */
package com.shared.app.ui.callback;

import com.zallano.mobile.activity.forum.ForumPublishActivity;
import com.zallano.mobile.bean.SimpleReturn;

import app.net.ResponseCallback;

/**
 * 发帖 - 提交帖子
 */
public class SubmitPostCallback implements ResponseCallback<SimpleReturn> {

    public final ForumPublishActivity activity;

    public SubmitPostCallback(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SimpleReturn result) {
        activity.runOnUiThread(new SubmitPostTask(activity, result));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new UploadErrorTask(activity, message));
    }
}
