/*
 * Opens the chat for a tapped conversation after clearing its unread count locally.
 */
package app.message.listener;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.message.ConversationListActivity;
import com.zallano.mobile.bean.Conversation;

import app.util.IntentNavigator;

/***************************************************
 * ClassName: ConversationItemClickListener
 * Description: 会话列表 - 打开聊天
 ***************************************************/
public class ConversationItemClickListener implements AdapterView.OnItemClickListener {

    // FIELDS
    public final ConversationListActivity activity;

    public ConversationItemClickListener(ConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the index into conversations, so the adapter's rows must
        // match that list one to one.
        Conversation conversation = activity.conversations.get(position);
        // Only the local copy is zeroed and the badge redrawn; nothing here tells the server.
        conversation.setUnread_num(0);
        activity.adapter.notifyDataSetChanged();
        // The chat is opened only after the list has been refreshed, so the cleared badge is
        // already shown when returning.
        IntentNavigator.openChat(activity.context, conversation.getTo_uid(), conversation.getNickname(), conversation.getFrom_type());
    }
}
