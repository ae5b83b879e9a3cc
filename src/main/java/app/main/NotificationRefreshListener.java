/*
 * Maps the pull gestures of the notification scroll view to paging. Pull-up fetches entries after
 * the current lastId; pull-down resets and loads from the start.
 */
package app.main;

import android.widget.ScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class NotificationRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final NotificationFragment owner;

    public NotificationRefreshListener(NotificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        NotificationFragment.reloadNotifications(owner);
    }

    // resets paging and reloads from the start
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // lastId goes back to 0 together with the cleared list. Without this, the reload would
        // append a page from the old cursor to an empty list.
        owner.lastId = 0;
        owner.notifications.clear();
        owner.adapter.notifyDataSetChanged();
        NotificationFragment.reloadNotifications(owner);
    }

}
