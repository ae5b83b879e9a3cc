/*
 * Drives paging of the followed-professions grid from pull gestures. It shares follows,
 * followAdapter and lastId with ProfessionFollowActivity and FollowListLoadTask.
 */
package app.profession.ui;

import android.widget.ScrollView;

import com.zallano.mobile.activity.profession.ProfessionFollowActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * onPullUpToRefresh() loads more after lastId. onPullDownToRefresh() starts over.
 */
public class ProfessionFollowRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ProfessionFollowActivity activity;

    public ProfessionFollowRefreshListener(ProfessionFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        ProfessionFollowActivity.reloadFollowList(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // Clearing the list and setting lastId to 0 must come before the reload.
        // FollowListLoadTask only appends and takes its cursor from the last item.
        activity.follows.clear();
        activity.followAdapter.notifyDataSetChanged();
        activity.lastId = 0;
        ProfessionFollowActivity.reloadFollowList(activity);
    }
}
