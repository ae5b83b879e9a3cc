package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolDetailActivity;

import c.h.a.a.m;

/**
 * Its only callback, a, reloads the school detail through refreshDetail.
 */
public class SchoolDetailRefreshListener implements m.f_2<ScrollView> {
    public final SchoolDetailActivity activity;

    public SchoolDetailRefreshListener(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        SchoolDetailActivity.refreshDetail(activity);
    }
}
