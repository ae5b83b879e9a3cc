package app.spread;

import android.widget.ScrollView;

import c.h.a.a.m;

import com.zallano.mobile.activity.spread.SpreadIndexActivity;

/**
 * Both pull directions, a and b, call the same refreshData, so either gesture reloads the whole
 * index.
 */
public class SpreadIndexRefreshListener implements m.e_2<ScrollView> {
    public final SpreadIndexActivity activity;
    public SpreadIndexRefreshListener(SpreadIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> pullRefreshView) {
        SpreadIndexActivity.refreshData(activity);
    }

    @Override
    public void b(m<ScrollView> pullRefreshView) {
        SpreadIndexActivity.refreshData(activity);
    }
}
