/*
 * Ties the profession page's pull-to-refresh to SchoolProfessionActivity.reloadData, holding the
 * activity only to pass it to that static call.
 */
package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolProfessionActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Its only callback, onRefresh, reloads the whole profession page through reloadData.
 */
public class ProfessionRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    public final SchoolProfessionActivity activity;

    public ProfessionRefreshListener(SchoolProfessionActivity activity) {
        this.activity = activity;
    }

    /**
     * OnRefreshListener has one callback for any pull direction, unlike the two-callback list
     * listeners in this package, so every pull runs the same full reload.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> view) {
        SchoolProfessionActivity.reloadData(activity);
    }
}
