/*
 * Drives notification paging from pull gestures. Pull-up loads with the current lastId and list.
 * Pull-down starts over from lastId 0 with an empty list.
 */
package app.message.listener;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.zallano.mobile.activity.message.NotificationListActivity;

/***************************************************
 * ClassName: NotificationListRefreshListener
 * Description: 消息系统通知 - 拉动刷新事件
 ***************************************************/
public class NotificationListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    // FIELDS
    public final NotificationListActivity activity;

    public NotificationListRefreshListener(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        NotificationListActivity.refreshNotifications(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Resetting lastId and clearing the list before the request stops the reload from being
        // appended after old rows; the parser then sets lastId again from the new last nid.
        activity.lastId = 0;
        activity.notifications.clear();
        activity.adapter.notifyDataSetChanged();
        NotificationListActivity.refreshNotifications(activity);
    }
}
