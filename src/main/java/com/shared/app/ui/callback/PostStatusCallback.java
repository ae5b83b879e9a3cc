/*
 * Logs the outcome of a post status query. Each line is tagged with the post id and the end flag
 * the callback was created with. Neither success nor failure changes any activity state.
 */
package com.shared.app.ui.callback;

import android.util.Log;

import com.zallano.mobile.activity.forum.ForumPublishActivity;

import app.net.ResponseCallback;

/**
 * 发帖 - 查询帖子状态（ForumPublishActivity.queryPostStatusOf），只记录结果
 */
public class PostStatusCallback implements ResponseCallback<String> {

    public final ForumPublishActivity activity;
    public final String pid;
    public final boolean isEnd;

    public PostStatusCallback(ForumPublishActivity activity, String pid, boolean isEnd) {
        this.activity = activity;
        this.pid = pid;
        this.isEnd = isEnd;
    }

    @Override
    public void onSuccess(String data) {
        Log.d("PostStatusCallback", "pid = " + pid + ", end = " + isEnd + ", data = " + data);
    }

    @Override
    public void onFailure(String code, String message) {
        // Only the message is written. The failure code is left out of the log.
        Log.e("PostStatusCallback", "pid = " + pid + ", " + message);
    }
}
