/*
 * Follows a topic from the topic grid to its page, then to the composer, and checks a missing
 * topic. The grid holds 4 topics, and pulling up adds none. The first topic's page loads 3 posts
 * and its title, and the publish button passes the topic id and name on. Id 9 yields the not-found
 * toast and hides the topic header.
 */
package com.zallano.mobile.activity.forum;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ForumTopicActivityTest {

    @Test
    public void topicListOpensATopicPageWithItsPosts() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        ForumTopicListActivity list = Robolectric.buildActivity(ForumTopicListActivity.class, new Intent()).setup().get();
        Harness.waitFor(() -> list.topics.size() == 4);
        // All four topics fit on the first page, so pulling up must end refreshing with the count
        // still 4.
        list.scrollView.pullUp();
        Harness.waitFor(() -> !list.scrollView.isRefreshing());
        assertEquals(4, list.topics.size());
        // Position 0 opens topic 1, whose intent is then used to build the topic page.
        list.topicGrid.performItemClick(null, 0, 0);
        Intent open = Harness.nextStarted();

        ForumTopicActivity topic = Robolectric.buildActivity(ForumTopicActivity.class, open).setup().get();
        Harness.waitFor(() -> topic.posts.size() == 3);
        assertEquals("高考志愿", topic.titleView.getText().toString());
        topic.findViewById(R.id.btn_publish).performClick();
        Intent publish = Harness.nextStarted();
        assertEquals(1, publish.getIntExtra("topic_id", 0));
        assertEquals("高考志愿", publish.getStringExtra("topic_name"));

        // No topic has id 9, so the screen shows the not-found toast and hides topicView.
        ForumTopicActivity missing = Robolectric.buildActivity(ForumTopicActivity.class, new Intent().putExtra("topic_id", 9)).setup().get();
        Harness.waitFor(() -> "话题不存在".equals(Harness.toast()));
        assertEquals(View.GONE, missing.topicView.getVisibility());
    }
}
