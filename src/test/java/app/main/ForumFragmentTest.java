/*
 * Robolectric tests for the forum tab inside MainActivity. open() signs in a user on the fake
 * backend and builds the main screen. The first test waits for the index, circle and note pages to
 * fill, pages the index up and back, and checks where the buttons lead. The second uses user 1003,
 * who is sent to RegInfoActivity before publishing and gets a ShareDialog for the invite.
 */
package app.main;

import static com.zallano.mobile.Harness.nextStarted;
import static com.zallano.mobile.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.activity.auth.RegInfoActivity;
import com.zallano.mobile.activity.message.NotificationListActivity;
import com.zallano.mobile.activity.spread.SpreadIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.mall.community.ForumDetailFragment;
import app.social.ShareDialog;

@RunWith(RobolectricTestRunner.class)
public class ForumFragmentTest {
    MainActivity activity;
    ForumFragment tab;

    /**
     * The user is signed in before MainActivity is built, so the forum loads for that uid.
     */
    private void open(int uid) throws Exception {
        Harness.signIn(Harness.backend(), uid);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = activity.forumFragment;
    }

    /**
     * Returns the class name of the next started Intent in the Harness queue.
     */
    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void forumTabShowsItsThreePagesAndPagesOn() throws Exception {
        open(1001);
        ForumDetailFragment index = tab.forumListFragment;
        ForumDetailFragment circle = tab.circleListFragment;
        Harness.settle();
        // The three pages load separately, and waiting for all conditions together avoids checking
        // a page that has not arrived. The index expects 10 posts and 4 topics, and the note page
        // expects 10 posts.
        waitFor(() -> index.posts.size() == 10 && index.topics.size() == 4
                && circle.circleLayout.getVisibility() == View.VISIBLE && tab.noteListFragment.posts.size() == 10);
        assertEquals(3, circle.posts.size());
        assertEquals("高三升学圈", circle.circleNameText.getText().toString());
        assertEquals("2", tab.circleNumView.getText().toString());
        assertEquals(View.VISIBLE, tab.followNumView.getVisibility());
        // A pull-up appends the next page (10 to 16 posts), and a pull-down replaces the list with
        // the first page again.
        index.scrollView.pullUp();
        waitFor(() -> index.posts.size() == 16);
        index.scrollView.pullDown();
        waitFor(() -> index.posts.size() == 10);

        // Tapping the circle tab should select pager page 0 and hide the circle count badge.
        activity.findViewById(R.id.wrap_tab_circle).performClick();
        assertEquals(0, tab.pager.getCurrentItem());
        assertEquals(View.GONE, tab.circleNumView.getVisibility());
        index.getView().findViewById(R.id.tv_share_invite).performClick();
        assertEquals(SpreadIndexActivity.class.getName(), started());
        activity.findViewById(R.id.rl_notice).performClick();
        assertEquals(NotificationListActivity.class.getName(), started());
        activity.findViewById(R.id.rl_publish).performClick();
        // Publish opens a choice dialog, and item 1 should start an activity whose is_circle_post
        // extra is true.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(nextStarted().getBooleanExtra("is_circle_post", false));
        index.getView().findViewById(R.id.rl_school).performClick();
        // The school link should switch MainActivity to its school fragment and hide the forum
        // tab.
        waitFor(() -> activity.schoolFragment.isVisible() && !tab.isVisible());
    }

    @Test
    public void newUserIsSentToRegInfoAndSharesTheInvite() throws Exception {
        // User 1003 has not completed basic info, so publish shows a toast and opens
        // RegInfoActivity instead of the choice dialog.
        open(1003);
        activity.findViewById(R.id.rl_publish).performClick();
        assertEquals("请您先完善基本信息", Harness.toast());
        assertEquals(RegInfoActivity.class.getName(), started());
        tab.forumListFragment.getView().findViewById(R.id.tv_share_invite).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }
}
