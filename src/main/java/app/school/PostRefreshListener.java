package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolPostActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both callbacks reload the posts: onPullUpToRefresh passes false and onPullDownToRefresh passes true as the second argument to
 * reloadPosts.
 */
public class PostRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final SchoolPostActivity activity;

    public PostRefreshListener(SchoolPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        SchoolPostActivity.reloadPosts(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        SchoolPostActivity.reloadPosts(activity, true);
    }
}
