package app.specialist;

import android.widget.ScrollView;

import c.h.a.a.m;

import com.zallano.mobile.activity.specialist.SpecialistDetailActivity;

/**
 * Pull-to-refresh hook for the specialist page; a pull reloads the whole detail through
 * callLoadDetail.
 */
public class SpecialistDetailRefreshListener implements m.f_2<ScrollView> {
    public final SpecialistDetailActivity activity;

    public SpecialistDetailRefreshListener(SpecialistDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> pullRefreshView) {
        SpecialistDetailActivity.callLoadDetail(activity);
    }
}
