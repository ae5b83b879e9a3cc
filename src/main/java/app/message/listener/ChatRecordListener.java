/*
 * Passes each recording duration that the message adapter reports, in seconds, to
 * ChatActivity.onRecordTime for the bound chat screen.
 */
package app.message.listener;

import app.cart.adapter.MessageAdapter;

import com.zallano.mobile.activity.message.ChatActivity;

/***************************************************
 * ClassName: ChatRecordListener
 * Description: 消息适配器回调
 ***************************************************/
public class ChatRecordListener implements MessageAdapter.RecordListener {

    // FIELDS
    public final ChatActivity activity;

    public ChatRecordListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDurationChanged(long sec) {
        ChatActivity.onRecordTime(activity, sec);
    }
}
