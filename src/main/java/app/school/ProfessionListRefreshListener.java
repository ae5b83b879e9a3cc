package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolProfessionListActivity;

import c.h.a.a.m;

/**
 * Both callbacks reload the list: a passes false and b passes true as the second argument to
 * reloadList.
 */
public class ProfessionListRefreshListener implements m.e_2<ScrollView> {
    public final SchoolProfessionListActivity activity;

    public ProfessionListRefreshListener(SchoolProfessionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> pullRefreshView) {
        SchoolProfessionListActivity.reloadList(activity, false);
    }

    @Override
    public void b(m<ScrollView> pullRefreshView) {
        SchoolProfessionListActivity.reloadList(activity, true);
    }
}
