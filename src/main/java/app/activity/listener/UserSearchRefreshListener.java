/*
 * Handles the two pull gestures of the user search scroll view without starting any request; the
 * pull-up handler is empty.
 */
package app.activity.listener;

import android.widget.ScrollView;

import com.zallano.mobile.activity.common.UserSearchActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class UserSearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final UserSearchActivity activity;

    public UserSearchRefreshListener(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Nothing is reloaded here; pulling down only completes the refresh.
        activity.refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

}
