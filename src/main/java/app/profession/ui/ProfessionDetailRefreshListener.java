package app.profession.ui;

import android.widget.ScrollView;

import com.zallano.mobile.activity.profession.ProfessionDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Refresh listener for the detail page. When onRefresh fires, the whole detail is reloaded, not just one
 * section.
 */
public class ProfessionDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final ProfessionDetailActivity activity;

    public ProfessionDetailRefreshListener(ProfessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> view) {
        ProfessionDetailActivity.reloadDetail(activity);
    }
}
