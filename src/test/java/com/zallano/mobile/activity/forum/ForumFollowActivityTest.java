/*
 * Loads the feed of posts by users that user 1001 follows, in pages. The first page holds 10
 * posts, and pulling up appends a second page of 8, making 18. A like from a row updates that post
 * and its count in the list. Pulling down reloads only the first page, so the list drops back to
 * 10 instead of growing.
 */
package com.zallano.mobile.activity.forum;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ForumFollowActivityTest {

    @Test
    public void postsOfFollowedUsersPageAndTheirLikesReachTheList() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        ForumFollowActivity activity = Robolectric.buildActivity(ForumFollowActivity.class, new Intent()).setup().get();
        Harness.waitFor(() -> activity.posts.size() == 10);
        // The newest post comes first: pid 20 heads the first page.
        assertEquals(20, activity.posts.get(0).getPid());
        activity.scrollView.pullUp();
        Harness.waitFor(() -> activity.posts.size() == 18);

        // The like is sent from the first row's own ll_like view, and the test waits for the bean
        // to report is_like 1 before reading the count text.
        activity.postList.getChildAt(0).findViewById(R.id.ll_like).performClick();
        Harness.waitFor(() -> activity.posts.get(0).getIs_like() == 1);
        assertEquals("1", ((TextView) activity.postList.getChildAt(0).findViewById(R.id.tv_like_num)).getText().toString());

        activity.postList.performItemClick(null, 0, 0);
        assertEquals(20, Harness.nextStarted().getIntExtra("pid", 0));
        activity.scrollView.pullDown();
        // After the refresh the size must be 10 again, which shows the reload replaces the 18
        // loaded posts rather than appending to them.
        Harness.waitFor(() -> activity.posts.size() == 10 && !activity.scrollView.isRefreshing());
    }
}
