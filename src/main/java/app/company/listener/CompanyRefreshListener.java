package app.company.listener;

import android.widget.ScrollView;

import c.h.a.a.m;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

public class CompanyRefreshListener implements m.f_2<ScrollView> {

    public final CompanyDetailActivity activity;

    public CompanyRefreshListener(CompanyDetailActivity activity) { this.activity = activity; }

    @Override
    public void a(m<ScrollView> view) {
        // areas is cleared before loadDetail starts the reload.
        activity.areas.clear();
        CompanyDetailActivity.loadDetail(activity);
    }
}
