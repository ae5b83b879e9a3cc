/*
 * Lists the users who liked something. With a pid extra, it shows the likers of one post. With a
 * p_uid extra, it shows likers across that user's posts. Tapping a liker starts their profile with
 * p_uid. Pulling up with no further page leaves the list as it was. An empty result shows the
 * empty view.
 */
package com.zallano.mobile.activity.forum;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ForumLikeActivityTest {

    private ForumLikeActivity open(Intent intent) {
        return Robolectric.buildActivity(ForumLikeActivity.class, intent).setup().get();
    }

    @Test
    public void likersOfAPostOrOfAUsersPostsOpenTheirProfiles() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        ForumLikeActivity post = open(new Intent().putExtra("pid", 1));
        Harness.waitFor(() -> post.likes.size() == 2);
        assertEquals("张老师", post.likes.get(0).getNickname());
        // The click goes to the inner refreshable list view at position 1, which is expected to
        // start a profile with p_uid 1004.
        post.likeList.getRefreshableView().performItemClick(null, 1, 0);
        assertEquals(1004, Harness.nextStarted().getIntExtra("p_uid", 0));
        // Post 1 has only two likers, so loading the next page must end the refresh without adding
        // rows.
        post.likeList.pullUp();
        Harness.waitFor(() -> !post.likeList.isRefreshing());
        assertEquals(2, post.likes.size());

        ForumLikeActivity user = open(new Intent().putExtra("p_uid", 1001));
        Harness.waitFor(() -> user.likes.size() == 3);
        ForumLikeActivity none = open(new Intent().putExtra("pid", 2));
        Harness.waitFor(() -> none.emptyView.getVisibility() == View.VISIBLE);
    }
}
