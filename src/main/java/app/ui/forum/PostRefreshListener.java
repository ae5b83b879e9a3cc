/*
 * Pull-to-refresh handler for the post detail: pull-down reloads the post, and pull-up asks for
 * more replies.
 */
package app.ui.forum;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

/**
 * 帖子详情 - 下拉重新加载帖子及回复，上拉加载更多回复
 */
public class PostRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ForumPostInfoActivity activity;

    public PostRefreshListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Replies are cleared first because ReplyListTask appends; PostInfoTask then calls
        // callLoadReplies, so the list refills from the new load instead of doubling.
        activity.replies.clear();
        activity.replyAdapter.notifyDataSetChanged();
        ForumPostInfoActivity.callLoadPost(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumPostInfoActivity.callLoadReplies(activity);
    }
}
