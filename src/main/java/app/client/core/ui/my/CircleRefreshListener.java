/*
 * Pull-to-refresh on the circle scroll view calls the static
 * ChooseCircleListActivity.reloadCircles. The animation stops only where onRefreshComplete is
 * called, as in CircleListTask and CircleListErrorTask.
 */
package app.client.core.ui.my;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zallano.mobile.activity.my.ChooseCircleListActivity;

/**
 * 下拉刷新圈子列表
 */
public class CircleRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    public final ChooseCircleListActivity activity;

    public CircleRefreshListener(ChooseCircleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ChooseCircleListActivity.reloadCircles(activity);
    }
}
