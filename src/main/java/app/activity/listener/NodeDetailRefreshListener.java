/*
 * Starts a node-detail reload each time the scroll view is pulled to refresh. This listener does
 * not end the refresh state itself.
 */
package app.activity.listener;

import android.widget.ScrollView;

import com.zallano.mobile.activity.common.NodeDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class NodeDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final NodeDetailActivity activity;

    public NodeDetailRefreshListener(NodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        NodeDetailActivity.invokeLoadDetail(activity);
    }

}
