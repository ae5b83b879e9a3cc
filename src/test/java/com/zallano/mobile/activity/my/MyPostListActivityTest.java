/*
 * Checks the signed-in user's post-list screen for two list types, seeding extra rows into the
 * test backend's store before the screen opens. The shared open helper inserts rows for user 1002,
 * signs in and opens the activity with the type extra. It then confirms paging: five items at
 * first, then six after one pull-up. Each test checks the title for its type and where the seeded
 * rows land, which shows the order the list uses.
 */
package com.zallano.mobile.activity.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyPostListActivityTest {
    Backend backend;
    MyPostListActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    /**
     * Each seeded row is keyed under its table's id column, pid for posts and id for any other
     * table, while key and value set the field the list orders or pages by. Seeding happens before
     * sign-in and launch so the first page already sees the rows.
     */
    private void open(int type, String table, String key, int... values) {
        for (int value : values) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", 1002);
            row.addProperty("type", 0);
            row.addProperty(key, value);
            backend.store.insert(table, table.equals("posts") ? "pid" : "id", row);
        }
        Harness.signIn(backend, 1002);
        activity = Robolectric.buildActivity(MyPostListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyPostListActivity.class).putExtra("type", type)).setup().get();
        Harness.waitFor(() -> activity.posts.size() == 5);
        activity.scrollView.pullUp();
        Harness.waitFor(() -> activity.posts.size() == 6 && !activity.scrollView.isRefreshing());
    }

    @Test
    public void ownPostsPageByUpdateTimeAndOpenAPost() {
        open(2, "posts", "updated_time", 1700000000, 1700000001);
        assertEquals("我的曝光贴", activity.titleView.getText().toString());
        // The smaller of the two seeded update times shows up as the sixth item, which only the
        // second page returns.
        assertEquals(1700000000, activity.posts.get(5).getUpdated_time());
        activity.scrollView.pullDown();
        Harness.waitFor(() -> activity.posts.size() == 5 && !activity.scrollView.isRefreshing());
        activity.postList.performItemClick(null, 0, 0);
        assertEquals(activity.posts.get(0).getPid(), Harness.nextStarted().getIntExtra("pid", 0));
    }

    @Test
    public void collectionsPageByTheCollectCursor() {
        open(3, "collects", "node_id", 5, 6, 7, 8, 9, 10);
        assertEquals("我收藏的帖子", activity.titleView.getText().toString());
        // The six collects point at node ids 5 through 10; node 10 comes first and node 5 sixth,
        // so collections come back in descending cursor order across both pages.
        assertEquals(10, activity.posts.get(0).getPid());
        assertEquals(5, activity.posts.get(5).getPid());
    }
}
