package app.profession.ui;

import android.widget.ScrollView;

import com.zallano.mobile.activity.profession.ProfessionSchoolListActivity;

import c.h.a.a.m;

/**
 * a() calls loadSchools with false and b() with true, the same true that the filter listeners
 * pass.
 */
public class SchoolListRefreshListener implements m.e_2<ScrollView> {

    public final ProfessionSchoolListActivity activity;

    public SchoolListRefreshListener(ProfessionSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        ProfessionSchoolListActivity.loadSchools(activity, false);
    }

    @Override
    public void b(m<ScrollView> view) {
        ProfessionSchoolListActivity.loadSchools(activity, true);
    }
}
