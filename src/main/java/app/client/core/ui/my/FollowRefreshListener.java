/*
 * Handles both pull directions on the follow list through the static
 * FollowListActivity.reloadFollowList.
 */
package app.client.core.ui.my;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.my.FollowListActivity;

/**
 * Pull down loads again from the start; pull up loads the next page.
 */
public class FollowRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final FollowListActivity activity;

    public FollowRefreshListener(FollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Users are cleared and lastRid reset before the reload, so FollowListTask, which only
        // appends, rebuilds the list from the start. Notifying the adapter here empties the rows
        // at once.
        activity.users.clear();
        activity.lastRid = 0;
        activity.adapter.notifyDataSetChanged();
        FollowListActivity.reloadFollowList(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        FollowListActivity.reloadFollowList(activity);
    }
}
