/*
 * Routes both pull gestures of the school list to the static
 * ProfessionSchoolListActivity.reloadSchools. It keeps no state of its own, so any paging or
 * filter state lives on the activity.
 */
package app.profession.ui;

import android.widget.ScrollView;

import com.zallano.mobile.activity.profession.ProfessionSchoolListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * onPullUpToRefresh() calls reloadSchools with false and onPullDownToRefresh() with true, the same true that the
 * filter listeners
 * pass.
 */
public class SchoolListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ProfessionSchoolListActivity activity;

    public SchoolListRefreshListener(ProfessionSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        // Nothing here touches yearType or priceType, so a pull-up keeps the current filters.
        ProfessionSchoolListActivity.reloadSchools(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        ProfessionSchoolListActivity.reloadSchools(activity, true);
    }
}
