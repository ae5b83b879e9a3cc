/*
 * Callback for sending a chat message of a given type. Success is parsed on the UI thread by a
 * ChatCreateParser, which compares type with ChatActivity.TYPE_TEXT to decide whether to clear the
 * input. Failure goes to a ChatErrorHandler.
 */
package app.message.listener;

import com.zallano.mobile.activity.message.ChatActivity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: ChatCreateCallback
 * Description: 发送消息（type 为消息类型）
 ***************************************************/
public class ChatCreateCallback implements ResponseCallback<String> {

    // FIELDS
    public final ChatActivity activity;
    public final int type;

    public ChatCreateCallback(ChatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new ChatCreateParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        activity.runOnUiThread(new ChatErrorHandler(activity, errMessage));
    }
}
