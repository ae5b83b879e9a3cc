package app.activity.listener;

import android.widget.ScrollView;

import com.zallano.mobile.activity.common.NodeDetailActivity;

import c.h.a.a.m;

public class NodeDetailRefreshListener implements m.f_2<ScrollView> {

    public final NodeDetailActivity activity;

    public NodeDetailRefreshListener(NodeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        // Reloads the nodes, the same call a list item tap makes.
        NodeDetailActivity.refreshNodes(activity);
    }

}
