/*
 * Receives a reply-list page for the post detail; success goes to ReplyListTask on the UI thread,
 * and failure to PostErrorTask, which also ends the scroll view's refresh.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.net.ResponseCallback;

/**
 * 帖子详情 - 获取回复列表
 */
public class ReplyListCallback implements ResponseCallback<String> {

    public final ForumPostInfoActivity activity;

    public ReplyListCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new ReplyListTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new PostErrorTask(activity, message));
    }
}
