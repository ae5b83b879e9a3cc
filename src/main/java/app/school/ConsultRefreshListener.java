package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolConsultActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ConsultRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final SchoolConsultActivity activity;

    public ConsultRefreshListener(SchoolConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        // onPullUpToRefresh keeps the consults and lastId, so the request continues from the current
        // cursor.
        SchoolConsultActivity.reloadConsults(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullRefreshView) {
        // start over from the first page
        activity.consults.clear();
        activity.consultAdapter.notifyDataSetChanged();
        // Both are reset because ConsultSuccessTask appends, and it would otherwise add the first
        // page after the old rows.
        activity.lastId = 0;
        SchoolConsultActivity.reloadConsults(activity);
    }
}
