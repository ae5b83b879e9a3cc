package app.spread;

import android.widget.ScrollView;

import c.h.a.a.m;

import com.zallano.mobile.activity.spread.SpreaderImageActivity;

/**
 * Either pull direction calls reloadBanner, so both gestures trigger the same full reload of the
 * banner page.
 */
public class SpreaderImageRefreshListener implements m.e_2<ScrollView> {
    public final SpreaderImageActivity activity;

    public SpreaderImageRefreshListener(SpreaderImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> pullRefreshView) {
        SpreaderImageActivity.reloadBanner(activity);
    }

    @Override
    public void b(m<ScrollView> pullRefreshView) {
        SpreaderImageActivity.reloadBanner(activity);
    }
}
