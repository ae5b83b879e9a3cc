/*
 * Turns the two pull directions of the post scroll view into MyPostListActivity.reloadPosts calls.
 * The flag tells reloadPosts whether to start from the first page.
 */
package app.client.core.ui.my;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.my.MyPostListActivity;

/**
 * Pull down reloads from the first page; pull up loads the next page.
 */
public class PostListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final MyPostListActivity activity;

    public PostListRefreshListener(MyPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // ForumPostsTask and CollectedPostsTask only append, so starting over rests on
        // reloadPosts.
        MyPostListActivity.reloadPosts(activity, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        MyPostListActivity.reloadPosts(activity, false);
    }
}
