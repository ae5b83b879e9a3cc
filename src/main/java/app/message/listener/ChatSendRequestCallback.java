/*
 * Starts the chat file send chain. On success the response body is treated as an upload token and
 * ChatSendRunnable uploads the local file at path under key; on failure ChatSendErrorHandler shows
 * errMessage. path and key are kept here so the later steps can read them through this callback.
 */
package app.message.listener;

import com.zallano.mobile.activity.message.ChatActivity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: ChatSendRequestCallback
 * Description: 发送消息
 ***************************************************/
public class ChatSendRequestCallback implements ResponseCallback<String> {

    // FIELDS
    public final ChatActivity activity;
    public final String path;
    public final String key;

    public ChatSendRequestCallback(ChatActivity activity, String path, String key) {
        this.activity = activity;
        this.path = path;
        this.key = key;
    }

    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new ChatSendRunnable(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        activity.runOnUiThread(new ChatSendErrorHandler(this, errMessage));
    }
}
