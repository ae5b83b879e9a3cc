package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolSearchActivity;

import c.h.a.a.m;

/**
 * Callback a reruns the search through triggerSearch, the same path the keyboard search action
 * takes.
 */
public class SchoolSearchRefreshListener implements m.f_2<ScrollView> {
    public final SchoolSearchActivity activity;

    public SchoolSearchRefreshListener(SchoolSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        SchoolSearchActivity.triggerSearch(activity);
    }
}
