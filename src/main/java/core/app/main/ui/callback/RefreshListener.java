package core.app.main.ui.callback;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.my.ProfileActivity;

/**
 * Pull down reloads the profile and its posts from the start; pull up loads the next page of posts.
 */
public class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ProfileActivity activity;

    public RefreshListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.posts.clear();
        activity.postAdapter.notifyDataSetChanged();
        activity.lastPostId = 0;
        ProfileActivity.callLoadProfile(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ProfileActivity.callLoadPosts(activity);
    }
}
