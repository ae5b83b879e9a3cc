/*
 * Reacts to a pull on the detail page's ScrollView by calling the activity's static
 * callLoadDetail, so each pull reloads the specialist detail; the pulled view argument is not
 * used.
 */
package app.specialist;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.zallano.mobile.activity.specialist.SpecialistDetailActivity;

public class SpecialistDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    public final SpecialistDetailActivity activity;

    public SpecialistDetailRefreshListener(SpecialistDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        SpecialistDetailActivity.callLoadDetail(activity);
    }
}
