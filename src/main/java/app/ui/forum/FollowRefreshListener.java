/*
 * Pull-to-refresh handler for the followed-users feed: both directions call the same
 * callRequestFollowList, and only the pull-down resets shared state first.
 */
package app.ui.forum;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.forum.ForumFollowActivity;

/**
 * 关注的人的帖子 - 下拉从头加载，上拉加载下一页
 */
public class FollowRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ForumFollowActivity activity;

    public FollowRefreshListener(ForumFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // lastId, the list and the adapter are reset together so the request starts over and the
        // old rows disappear at once; pull-up leaves lastId as it is.
        activity.lastId = 0;
        activity.posts.clear();
        activity.adapter.notifyDataSetChanged();
        ForumFollowActivity.callRequestFollowList(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumFollowActivity.callRequestFollowList(activity);
    }
}
