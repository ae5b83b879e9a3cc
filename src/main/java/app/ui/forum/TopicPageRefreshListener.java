/*
 * Drives paging of the topic list: a pull down resets the lastId cursor to 0 and empties the list
 * before loading, and a pull up loads again with the lastId left by the previous page.
 */
package app.ui.forum;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.forum.ForumTopicListActivity;

/**
 * 话题列表 - 下拉从头加载，上拉加载下一页
 */
public class TopicPageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ForumTopicListActivity activity;

    public TopicPageRefreshListener(ForumTopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.lastId = 0;
        // The adapter is notified right after clearing, so the list never shows rows that are gone
        // from topics.
        activity.topics.clear();
        activity.adapter.notifyDataSetChanged();
        ForumTopicListActivity.callLoadTopics(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumTopicListActivity.callLoadTopics(activity);
    }
}
