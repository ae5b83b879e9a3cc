package app.profession.ui;

import android.widget.ScrollView;

import com.zallano.mobile.activity.profession.ProfessionPostActivity;

import c.h.a.a.m;

/**
 * a() loads with false and b() with true; that flag is the only difference between the two.
 */
public class ProfessionPostRefreshListener implements m.e_2<ScrollView> {

    public final ProfessionPostActivity activity;

    public ProfessionPostRefreshListener(ProfessionPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        ProfessionPostActivity.loadPosts(activity, false);
    }

    @Override
    public void b(m<ScrollView> view) {
        ProfessionPostActivity.loadPosts(activity, true);
    }
}
