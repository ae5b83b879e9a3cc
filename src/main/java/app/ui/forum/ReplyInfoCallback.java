/*
 * Receives the reply-detail response; success goes to ReplyInfoTask on the UI thread with the raw
 * JSON, failure to ReplyInfoErrorTask with only the message.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumReplyInfoActivity;

import app.net.ResponseCallback;

/**
 * 回复详情 - 获取回复
 */
public class ReplyInfoCallback implements ResponseCallback<String> {

    public final ForumReplyInfoActivity activity;

    public ReplyInfoCallback(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new ReplyInfoTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new ReplyInfoErrorTask(activity, message));
    }
}
