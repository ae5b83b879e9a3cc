package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolProfessionActivity;

import c.h.a.a.m;

/**
 * Its only callback, a, reloads the whole profession page through reloadData.
 */
public class ProfessionRefreshListener implements m.f_2<ScrollView> {
    public final SchoolProfessionActivity activity;

    public ProfessionRefreshListener(SchoolProfessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        SchoolProfessionActivity.reloadData(activity);
    }
}
