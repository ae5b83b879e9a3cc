/*
 * Pull-to-refresh handler for reply detail: pull-down reloads the reply itself, which
 * ReplyInfoTask follows by resetting lastId and the nested replies, while pull-up only calls
 * callLoadThread.
 */
package app.ui.forum;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.forum.ForumReplyInfoActivity;

/**
 * 回复详情 - 下拉重新加载，上拉加载更多回复
 */
public class ReplyInfoRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ForumReplyInfoActivity activity;

    public ReplyInfoRefreshListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumReplyInfoActivity.callLoadReply(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumReplyInfoActivity.callLoadThread(activity);
    }
}
