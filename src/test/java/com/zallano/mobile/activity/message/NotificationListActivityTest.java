/*
 * Tests notices end to end for user 1001: MainActivity reports the unread count, its notice entry
 * opens the list, opening the list marks everything read in the app and in the store, a pull-up
 * loads the last item, and each notice kind opens its own screen. A user with no notices gets the
 * empty view.
 */
package com.zallano.mobile.activity.message;

import static com.zallano.mobile.Harness.nextStarted;
import static com.zallano.mobile.Harness.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.activity.common.PageDetailActivity;
import com.zallano.mobile.activity.common.WebCommonActivity;
import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.forum.ForumReplyInfoActivity;
import com.zallano.mobile.activity.my.FollowListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {

    @Test
    public void noticesPageClearTheUnreadCountAndOpenTheirTargets() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        // Six unread notices are added for user 1001; with the expected total of 9, the seeded
        // data contributes 3 more (9 - 6 = 3).
        for (int i = 0; i < 6; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("uid", 1001);
            n.addProperty("is_read", 0);
            backend.store.insert("notifications", "nid", n);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity loads the unread count into the application object, which the list later
        // resets to 0.
        waitFor(() -> YMApplication.getInstance().getUnreadCount() == 9);
        main.findViewById(R.id.rl_notice).performClick();
        // The intent the notice entry started is used to build the list screen, so it receives the
        // same extras.
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class, nextStarted()).setup().get();
        // The first page holds 10 notices, and loading it marks every unread notice of user 1001
        // as read, both in the count and in the stored rows.
        waitFor(() -> activity.notifications.size() == 10);
        assertEquals(0, YMApplication.getInstance().getUnreadCount());
        assertEquals(0, backend.store.where("notifications", n -> n.get("is_read").getAsInt() == 0 && n.get("uid").getAsInt() == 1001).size());
        // Pull-up fetches the rest: one more notice, 11 in all.
        activity.scrollView.pullUp();
        waitFor(() -> activity.notifications.size() == 11);

        // Positions 6 to 10 hold notices of different kinds, matched in order to the screens they
        // must open.
        Class<?>[] targets = {WebCommonActivity.class, PageDetailActivity.class, FollowListActivity.class,
                ForumReplyInfoActivity.class, ForumPostInfoActivity.class};
        for (int i = 0; i < targets.length; i++) {
            activity.listView.performItemClick(null, 6 + i, 0);
            Intent next = nextStarted();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            // The fourth target (i == 3, position 9) is a reply notice; it must pass rid 2 and
            // select_rid 3 on to the reply screen.
            if (i == 3) {
                assertEquals(2, next.getIntExtra("rid", 0));
                assertEquals(3, next.getIntExtra("select_rid", 0));
            }
        }

        // User 1003 has no notices, so a freshly opened list shows the empty view.
        Harness.signIn(backend, 1003);
        NotificationListActivity none = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        waitFor(() -> none.emptyView.getVisibility() == View.VISIBLE);
    }
}
