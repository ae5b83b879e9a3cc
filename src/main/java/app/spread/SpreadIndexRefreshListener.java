/*
 * Listens for both pull gestures on the spread index ScrollView and forwards each one to
 * SpreadIndexActivity.refreshData. Neither handler reads or changes any state of its own before
 * that call, and neither uses the pulled view.
 */
package app.spread;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.zallano.mobile.activity.spread.SpreadIndexActivity;

/**
 * Both pull directions call the same refreshData, so either gesture reloads the whole
 * index.
 */
public class SpreadIndexRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final SpreadIndexActivity activity;
    public SpreadIndexRefreshListener(SpreadIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        SpreadIndexActivity.refreshData(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        SpreadIndexActivity.refreshData(activity);
    }
}
