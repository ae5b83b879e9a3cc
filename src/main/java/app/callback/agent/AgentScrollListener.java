/*
 * Reloads the agent page on pull-to-refresh gestures; both pull directions trigger the same full
 * reload through AgentIndexActivity.refreshData.
 */
package app.callback.agent;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.zallano.mobile.activity.agent.AgentIndexActivity;

/**
 * 代理商界面下拉刷新
 */
public class AgentScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final AgentIndexActivity activity;

    public AgentScrollListener(AgentIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> scrollView) {
        // Pulling up does not page further here; it repeats the same reload as pulling down.
        AgentIndexActivity.refreshData(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> scrollView) {
        AgentIndexActivity.refreshData(activity);
    }
}
