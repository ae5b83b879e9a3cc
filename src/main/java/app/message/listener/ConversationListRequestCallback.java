/*
 * Moves the conversation list request result onto the activity's UI thread. A success body is
 * parsed by ConversationListDataParser, and a failure goes to ConversationListErrorHandler, which
 * uses neither the error code nor the message.
 */
package app.message.listener;

import com.zallano.mobile.activity.message.ConversationListActivity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: ConversationListRequestCallback
 * Description: 获取会话列表
 ***************************************************/
public class ConversationListRequestCallback implements ResponseCallback<String> {

    // FIELDS
    public final ConversationListActivity activity;

    public ConversationListRequestCallback(ConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new ConversationListDataParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        activity.runOnUiThread(new ConversationListErrorHandler(this));
    }
}
