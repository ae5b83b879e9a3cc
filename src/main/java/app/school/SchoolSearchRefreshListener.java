package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolSearchActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * onRefresh reruns the search through triggerSearch, the same path the keyboard search action
 * takes.
 */
public class SchoolSearchRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    public final SchoolSearchActivity activity;

    public SchoolSearchRefreshListener(SchoolSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> view) {
        SchoolSearchActivity.triggerSearch(activity);
    }
}
