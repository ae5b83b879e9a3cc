/*
 * Starts a page-detail reload each time the scroll view is pulled to refresh. The refresh state is
 * not ended by this listener.
 */
package app.activity.listener;

import android.widget.ScrollView;

import com.zallano.mobile.activity.common.PageDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PageDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final PageDetailActivity activity;

    public PageDetailRefreshListener(PageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PageDetailActivity.invokeLoadDetail(activity);
    }

}
