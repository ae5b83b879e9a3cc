/*
 * Delegates a tap on the send button to ChatActivity.sendMessage for the bound activity; the
 * tapped view itself is not used.
 */
package app.message.listener;

import android.view.View;

import com.zallano.mobile.activity.message.ChatActivity;

/***************************************************
 * ClassName: ChatSendButtonClickListener
 * Description: 发送点击
 ***************************************************/
public class ChatSendButtonClickListener implements View.OnClickListener {

    // FIELDS
    public final ChatActivity activity;

    public ChatSendButtonClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChatActivity.sendMessage(activity);
    }
}
