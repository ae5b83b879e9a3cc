package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolConsultActivity;

import c.h.a.a.m;

public class ConsultRefreshListener implements m.e_2<ScrollView> {
    public final SchoolConsultActivity activity;

    public ConsultRefreshListener(SchoolConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> pullRefreshView) {
        // Callback a keeps the consults and lastId, so the request continues from the current
        // cursor.
        SchoolConsultActivity.reloadConsults(activity);
    }

    @Override
    public void b(m<ScrollView> pullRefreshView) {
        // start over from the first page
        activity.consults.clear();
        // Both are reset because ConsultSuccessTask appends, and it would otherwise add the first
        // page after the old rows.
        activity.lastId = 0;
        SchoolConsultActivity.reloadConsults(activity);
    }
}
