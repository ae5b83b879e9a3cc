/*
 * Maps the two pull gestures of the fragment's scroll view onto ForumDetailFragment.reloadPage.
 */
package app.mall.community;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-up reloads and keeps the current posts. Pull-down clears them and resets lastUpdatedTime
 * to 0 before reloading.
 */
public class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ForumDetailFragment fragment;

    public PullRefreshListener(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumDetailFragment.reloadPage(fragment);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clearing and notifying before reloadPage empties the visible list at once; because
        // replies append, the reloaded posts would otherwise follow the old ones.
        this.fragment.posts.clear();
        this.fragment.postAdapter.notifyDataSetChanged();
        this.fragment.lastUpdatedTime = 0;
        ForumDetailFragment.reloadPage(fragment);
    }
}
