/*
 * Robolectric tests for the "my" tab of MainActivity. open() signs in a user, taps the tab, waits
 * for the fragment tagged myFragment, then drains the Intents the main screen started by itself.
 * After that, later nextStarted calls see only what the test's own clicks start. The tests cover a
 * full user's rows and their targets, an invite share for a user who is not a spreader, and
 * limited mode, which hides rows and shows only the uid.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.social.ShareDialog;
import app.widget.dialog.ConsultDialog;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    View tab;

    private void open(int uid) throws Exception {
        Harness.signIn(Harness.backend(), uid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(R.id.main_tab_my_wrap).performClick();
        // The fragment is added after the tab click, so the lookup by tag has to wait until it
        // exists.
        Harness.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("myFragment") != null);
        tab = main.getSupportFragmentManager().findFragmentByTag("myFragment").getView();
        // Draining the queue here keeps activities started during setup from being taken as a
        // row's target.
        while (Harness.nextStarted() != null) {
            // what the main screen opened on its own
        }
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private String opens(int id) {
        tab.findViewById(id).performClick();
        Intent next = Harness.nextStarted();
        // Drops the package from the class name and appends the type extra (0 when absent), so
        // each click becomes a token such as MyPostListActivity2.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + next.getIntExtra("type", 0);
    }

    @Test
    public void showsTheSavedUserAndEachRowOpensItsScreen() throws Exception {
        open(1001);
        // Name and user type are joined so that one assertion checks both.
        assertEquals("小明杭州", text(R.id.my_username) + text(R.id.tv_user_type));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_daili).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_spreader).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rl_encourage).getVisibility());
        // The rows are clicked in this order and all tokens are compared at once. Complain and
        // collect both open MyPostListActivity and are told apart by type 2 and 3.
        int[] rows = {R.id.rl_profile, R.id.rl_follow_profession, R.id.rl_complain, R.id.rl_collect, R.id.rl_about_youmao,
                R.id.rl_company_follow, R.id.rl_feedback, R.id.iv_setting, R.id.ll_daili, R.id.ll_spreader, R.id.rl_fan};
        StringBuilder opened = new StringBuilder();
        for (int id : rows) {
            opened.append(opens(id)).append(' ');
        }
        assertEquals("ProfileActivity0 ProfessionFollowActivity0 MyPostListActivity2 MyPostListActivity3 AboutYouMaoActivity0 "
                + "SchoolFollowActivity0 FeedbackActivity0 SettingActivity0 AgentIndexActivity0 SpreadIndexActivity0 "
                + "FollowListActivity0 ", opened.toString());
        // zhuli_wrap shows a ConsultDialog rather than starting an activity.
        tab.findViewById(R.id.zhuli_wrap).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConsultDialog);
    }

    @Test
    public void aUserWhoIsNoSpreaderSharesTheInvite() throws Exception {
        // User 1002 has no agent row, and the encourage row shares an invite whose URL ends with
        // this uid.
        open(1002);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_daili).getVisibility());
        tab.findViewById(R.id.rl_encourage).performClick();
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((ShareDialog) ShadowDialog.getLatestDialog()).shareBean.getUrl().endsWith("uid/1002"));
    }

    @Test
    public void limitedModeHidesRowsAndShowsTheUidOnly() throws Exception {
        // limited_mode is written straight into the preferences file before the activity is built,
        // and commit writes it at once, so the tab reads it on start.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("limited_mode", true).commit();
        open(1002);
        assertEquals("1002", text(R.id.my_username));
        for (int id : new int[] {R.id.ll_block_money, R.id.rl_collect, R.id.rl_fan, R.id.rl_encourage, R.id.tv_user_type}) {
            assertEquals(View.GONE, tab.findViewById(id).getVisibility());
        }
        tab.findViewById(R.id.rl_profile).performClick();
        // In limited mode the profile row starts nothing, so the queue stays empty.
        assertNull(Harness.nextStarted());
    }
}
