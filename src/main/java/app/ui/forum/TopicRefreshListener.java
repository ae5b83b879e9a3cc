/*
 * Drives paging of the topic screen: pulling down resets lastId to 0 and clears posts before
 * reloading, and pulling up loads again from the current lastId. Both use callLoadTopic, so the
 * topic header is parsed again each time.
 */
package app.ui.forum;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.forum.ForumTopicActivity;

/**
 * 话题页 - 下拉从头加载，上拉加载下一页帖子
 */
public class TopicRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ForumTopicActivity activity;

    public TopicRefreshListener(ForumTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.lastId = 0;
        activity.posts.clear();
        activity.adapter.notifyDataSetChanged();
        ForumTopicActivity.callLoadTopic(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumTopicActivity.callLoadTopic(activity);
    }
}
