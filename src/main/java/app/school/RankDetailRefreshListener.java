package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.RankDetailActivity;

import c.h.a.a.m;

/**
 * Callbacks a and b both call requestRankData. RankSuccessTask replaces the list, so either one
 * gives the same reload.
 */
public class RankDetailRefreshListener implements m.e_2<ScrollView> {
    public final RankDetailActivity activity;

    public RankDetailRefreshListener(RankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> pullRefreshView) {
        RankDetailActivity.requestRankData(activity);
    }

    @Override
    public void b(m<ScrollView> pullRefreshView) {
        RankDetailActivity.requestRankData(activity);
    }
}
