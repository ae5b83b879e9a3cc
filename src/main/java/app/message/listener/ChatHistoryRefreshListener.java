/*
 * Pull-to-refresh listener on the chat message list. Every pull calls
 * ChatActivity.callLoadHistory, and the indicator is ended by onRefreshComplete in
 * ChatHistoryParser or ChatErrorHandler.
 */
package app.message.listener;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.message.ChatActivity;

/***************************************************
 * ClassName: ChatHistoryRefreshListener
 * Description: 下拉加载更早的消息
 ***************************************************/
public class ChatHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    // FIELDS
    public final ChatActivity activity;

    public ChatHistoryRefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        ChatActivity.callLoadHistory(activity);
    }
}
