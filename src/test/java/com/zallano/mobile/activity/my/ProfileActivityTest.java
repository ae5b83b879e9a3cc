/*
 * Tests the user profile screen as seen by different signed-in users; each test opens it through
 * open, which signs in as one id and views another. Small helpers wait for the follow button's
 * label, press OK on the latest custom dialog, pick an item from the more menu and count matching
 * relation rows in the backend store. With them, each UI action is checked against the stored
 * follow, block and report rows. The tests cover following, blocking, reporting, paging of the
 * user's posts, and the own-profile, missing-user and blocked-by-target cases.
 */
package com.zallano.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    Backend backend;
    ProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    /**
     * Sign-in comes first so the screen's first requests go out as that user; each call replaces
     * the activity field, so later checks see only the newest screen.
     */
    private void open(int me, int uid) {
        Harness.signIn(backend, me);
        activity = Robolectric.buildActivity(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProfileActivity.class).putExtra("p_uid", uid)).setup().get();
    }

    /**
     * Label changes follow asynchronous requests, so the tests wait for the text instead of
     * asserting it once.
     */
    private void waitButton(String text) {
        Harness.waitFor(() -> activity.followButton.getText().toString().equals(text));
    }

    private void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
    }

    /**
     * Taps the more icon and clicks an item by index on the newest alert dialog; in the tests
     * below, index 0 shows a popup, 1 opens the report list and 2 toggles blocking.
     */
    private void more(int item) {
        activity.findViewById(R.id.iv_more).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /**
     * Counts rows whose uid is the viewer and whose given key column holds the other user, for
     * example user_follows keyed by f_uid.
     */
    private int rows(String table, int uid, String key, int other) {
        return backend.store.where(table, r -> r.get("uid").getAsInt() == uid && r.get(key).getAsInt() == other).size();
    }

    @Test
    public void showsTheUserAndPostsAndTogglesFollow() {
        open(1001, 1002);
        waitButton("已关注");
        Harness.waitFor(() -> activity.postList.getAdapter().getCount() == 4);
        // Scans the backend's request log to confirm that the profile load was sent as a POST to
        // the forum/user route.
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("POST https://www.service.example/API/index.php?r=forum/user ")));
        // Joining all the header texts into one string checks them in a single assertion; the last
        // two numbers come from the follow-count and post-count views.
        assertEquals("小红的主页 小红 宁波 中职升学圈 1 4", activity.titleView.getText() + " " + activity.nicknameView.getText() + " "
                + activity.cityView.getText() + " " + activity.circleNameView.getText() + " " + activity.followNumView.getText()
                + " " + activity.postNumView.getText());
        // Unfollowing asks for confirmation but following again does not, which is why only the
        // first click is followed by confirm.
        activity.followLayout.performClick();
        confirm();
        waitButton("+ 关注");
        assertEquals(0, rows("user_follows", 1001, "f_uid", 1002));
        activity.followLayout.performClick();
        waitButton("已关注");
        assertEquals(1, rows("user_follows", 1001, "f_uid", 1002));

        activity.findViewById(R.id.rl_num_follow).performClick();
        Intent list = Harness.nextStarted();
        assertEquals(1002, list.getIntExtra("p_uid", 0));
        assertEquals(1, list.getIntExtra("relation", 0));
    }

    @Test
    public void moreMenuBlocksUnblocksReportsAndShares() {
        open(1001, 1002);
        waitButton("已关注");
        // Blocking through the menu, once confirmed, also deletes the follow row and hides the
        // chat entry.
        more(2);
        confirm();
        waitButton("已拉黑");
        assertEquals(View.GONE, activity.chatLayout.getVisibility());
        assertEquals(1, rows("user_blacks", 1001, "b_uid", 1002));
        assertEquals(0, rows("user_follows", 1001, "f_uid", 1002));
        // While the user is blocked, tapping the follow control leaves no dialog showing.
        activity.followLayout.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Picking the same menu item again unblocks without any confirmation.
        more(2);
        waitButton("+ 关注");
        assertEquals(0, rows("user_blacks", 1001, "b_uid", 1002));

        more(1);
        // The report item opens a second alert list, and the text of item 0 is stored as the
        // report content.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Harness.waitFor(() -> "举报成功".equals(Harness.toast()));
        JsonObject report = backend.store.find("reports", "node_id", 1002);
        // The report row is stored with the viewed user as node_id and with node_type 1.
        assertEquals("垃圾广告 1", report.get("content").getAsString() + " " + report.get("node_type").getAsInt());
        more(0);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void postsPageOnPullUpAndRestartOnPullDown() {
        // The first test saw four posts for user 1002; two more make six, one past the first page
        // of five, so a pull-up adds exactly one.
        for (int i = 0; i < 2; i++) {
            JsonObject post = new JsonObject();
            post.addProperty("uid", 1002);
            post.addProperty("updated_time", 1800000000 + i);
            backend.store.insert("posts", "pid", post);
        }
        open(1001, 1002);
        Harness.waitFor(() -> activity.postList.getAdapter().getCount() == 5);
        activity.scrollView.pullUp();
        Harness.waitFor(() -> activity.postList.getAdapter().getCount() == 6 && !activity.scrollView.isRefreshing());
        activity.scrollView.pullDown();
        Harness.waitFor(() -> activity.postList.getAdapter().getCount() == 5 && !activity.scrollView.isRefreshing());
        activity.postList.performItemClick(null, 0, 0);
        // On this screen, clicking a post starts it for a result, so the intent is read from the
        // for-result queue.
        assertEquals(activity.posts.get(0).getPid(), shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("pid", 0));
    }

    @Test
    public void ownPageEditsAndRefusalsToast() throws Exception {
        // On the user's own profile, the follow control becomes an edit button that opens the
        // profile editor for a result.
        open(1003, 1003);
        waitButton("编辑资料");
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        activity.followLayout.performClick();
        assertEquals(ProfileUpdateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // A nonexistent id only produces a toast.
        open(1001, 9999);
        Harness.waitFor(() -> "用户不存在".equals(Harness.toast()));
        open(1004, 1002);
        Harness.settle();
        waitButton("+ 关注");
        // User 1004 sees the plain follow label, but the follow attempt fails with a toast because
        // the target has blocked them.
        activity.followLayout.performClick();
        Harness.waitFor(() -> "对方已将你拉黑".equals(Harness.toast()));
    }
}
