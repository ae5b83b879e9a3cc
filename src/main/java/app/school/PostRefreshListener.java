package app.school;

import android.widget.ScrollView;

import com.zallano.mobile.activity.school.SchoolPostActivity;

import c.h.a.a.m;

/**
 * Both callbacks reload the posts: a passes false and b passes true as the second argument to
 * reloadPosts.
 */
public class PostRefreshListener implements m.e_2<ScrollView> {
    public final SchoolPostActivity activity;

    public PostRefreshListener(SchoolPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> pullRefreshView) {
        SchoolPostActivity.reloadPosts(activity, false);
    }

    @Override
    public void b(m<ScrollView> pullRefreshView) {
        SchoolPostActivity.reloadPosts(activity, true);
    }
}
