/*
 * Ties the school detail page's pull-to-refresh to SchoolDetailActivity.refreshDetail, holding the
 * activity only to pass it to that static call.
 */
package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Its only callback, onRefresh, reloads the school detail through refreshDetail.
 */
public class SchoolDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    public final SchoolDetailActivity activity;

    public SchoolDetailRefreshListener(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * OnRefreshListener has one callback for any pull direction, so every pull reloads the detail
     * the same way.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> view) {
        SchoolDetailActivity.refreshDetail(activity);
    }
}
