package app.mall.community;

import android.widget.ScrollView;

/**
 * a reloads and keeps the current posts. b clears them and resets lastUpdatedTime to 0 before
 * reloading.
 */
public class PullRefreshListener implements c.h.a.a.m.e_2<ScrollView> {

    public final ForumDetailFragment fragment;

    public PullRefreshListener(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.h.a.a.m<ScrollView> refreshView) {
        ForumDetailFragment.reloadPage(fragment);
    }

    @Override
    public void b(c.h.a.a.m<ScrollView> refreshView) {
        // The post runnables only add to posts and never replace it, so clearing must happen
        // before the reload.
        this.fragment.posts.clear();
        this.fragment.lastUpdatedTime = 0;
        ForumDetailFragment.reloadPage(fragment);
    }
}
