/*
 * Pages the conversation list using lastSendTime. Pull-down sets lastSendTime to 0, clears the
 * conversations and refreshes the adapter before loading from the start. Pull-up loads again
 * without resetting, so it keeps whatever lastSendTime the previous load left.
 */
package app.message.listener;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.message.ConversationListActivity;

/***************************************************
 * ClassName: ConversationRefreshListener
 * Description: 会话列表 - 下拉从头加载，上拉加载下一页
 ***************************************************/
public class ConversationRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    // FIELDS
    public final ConversationListActivity activity;

    public ConversationRefreshListener(ConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // 0 is the reset value; together with the cleared list it makes the next load start over.
        activity.lastSendTime = 0;
        activity.conversations.clear();
        activity.adapter.notifyDataSetChanged();
        ConversationListActivity.callLoadConversations(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ConversationListActivity.callLoadConversations(activity);
    }
}
