package app.profession.ui;

import android.widget.ScrollView;

import com.zallano.mobile.activity.profession.ProfessionPostActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * onPullUpToRefresh() loads with false and onPullDownToRefresh() with true; that flag is the only difference between the two.
 */
public class ProfessionPostRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ProfessionPostActivity activity;

    public ProfessionPostRefreshListener(ProfessionPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        ProfessionPostActivity.reloadPosts(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        ProfessionPostActivity.reloadPosts(activity, true);
    }
}
