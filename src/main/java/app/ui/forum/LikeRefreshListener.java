/*
 * Pull-to-refresh handler for the like list; both directions call callLoadLikes and differ only in
 * the boolean, true on pull-down and false on pull-up. Neither handler touches lastId or the list
 * itself.
 */
package app.ui.forum;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.forum.ForumLikeActivity;

/**
 * 点赞列表 - 下拉重新加载，上拉加载下一页
 */
public class LikeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    public final ForumLikeActivity activity;

    public LikeRefreshListener(ForumLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        ForumLikeActivity.callLoadLikes(activity, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        ForumLikeActivity.callLoadLikes(activity, false);
    }
}
