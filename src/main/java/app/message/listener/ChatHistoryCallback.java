/*
 * Callback for loading chat history. Success is parsed on the UI thread by a ChatHistoryParser.
 * Failure goes to the shared ChatErrorHandler with only the message.
 */
package app.message.listener;

import com.zallano.mobile.activity.message.ChatActivity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: ChatHistoryCallback
 * Description: 获取历史消息
 ***************************************************/
public class ChatHistoryCallback implements ResponseCallback<String> {

    // FIELDS
    public final ChatActivity activity;

    public ChatHistoryCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new ChatHistoryParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        // errCode is dropped.
        activity.runOnUiThread(new ChatErrorHandler(activity, errMessage));
    }
}
