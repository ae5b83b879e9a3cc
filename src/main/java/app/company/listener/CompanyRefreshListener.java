/*
 * Handles pull-down refresh on the company detail screen. Areas are cleared and the adapter
 * notified first, because the load task appends areas instead of replacing them; then the detail
 * is requested again.
 */
package app.company.listener;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

public class CompanyRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final CompanyDetailActivity activity;

    public CompanyRefreshListener(CompanyDetailActivity activity) { this.activity = activity; }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> view) {
        activity.areas.clear();
        activity.areaAdapter.notifyDataSetChanged();
        CompanyDetailActivity.loadDetail(activity);
    }
}
