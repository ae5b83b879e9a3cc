package app.profession.ui;

import android.widget.ScrollView;

import com.zallano.mobile.activity.profession.ProfessionDetailActivity;

import c.h.a.a.m;

/**
 * Refresh listener for the detail page. When a() fires, the whole detail is reloaded, not just one
 * section.
 */
public class ProfessionDetailRefreshListener implements m.f_2<ScrollView> {

    public final ProfessionDetailActivity activity;

    public ProfessionDetailRefreshListener(ProfessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        ProfessionDetailActivity.loadDetail(activity);
    }
}
