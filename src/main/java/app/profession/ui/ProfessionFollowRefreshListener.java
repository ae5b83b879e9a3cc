package app.profession.ui;

import android.widget.ScrollView;

import com.zallano.mobile.activity.profession.ProfessionFollowActivity;

import c.h.a.a.m;

/**
 * a() loads more after lastId. b() starts over.
 */
public class ProfessionFollowRefreshListener implements m.e_2<ScrollView> {

    public final ProfessionFollowActivity activity;

    public ProfessionFollowRefreshListener(ProfessionFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        ProfessionFollowActivity.loadFollows(activity);
    }

    @Override
    public void b(m<ScrollView> view) {
        // Clears the list and resets lastId to 0 before loading, so the results land in an empty
        // list instead of being appended to the old ones.
        activity.follows.clear();
        activity.lastId = 0;
        ProfessionFollowActivity.loadFollows(activity);
    }
}
