/*
 * Tests the profession detail screen; the open helper signs in, launches the screen with a pid and
 * waits until the profession has loaded. click taps a view and returns the next started intent, or
 * null when nothing was started. This lets the tests check both the links the page opens and that
 * those links do nothing when loading has failed. The third test covers the follow toggle, its
 * stored rows, the cached count and the redirect for a user without registration info.
 */
package com.zallano.mobile.activity.profession;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.auth.RegInfoActivity;
import com.zallano.mobile.activity.common.NodeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.widget.dialog.ConfirmDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProfessionDetailActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    private ProfessionDetailActivity open(int uid, int pid) {
        Harness.signIn(backend, uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessionDetailActivity.class).putExtra("pid", pid);
        ProfessionDetailActivity a = Robolectric.buildActivity(ProfessionDetailActivity.class, intent).setup().get();
        // profession is set only after the asynchronous load, so every caller starts with the data
        // in place.
        Harness.waitFor(() -> a.profession != null);
        return a;
    }

    private Intent click(ProfessionDetailActivity a, int id) {
        a.findViewById(id).performClick();
        return Harness.nextStarted();
    }

    @Test
    public void showsTheProfessionAndOpensWhatItLinks() {
        ProfessionDetailActivity a = open(1001, 1);
        assertEquals("机电一体化技术", a.pageTitleText.getText().toString());
        assertEquals(4.5f, a.boyRating.getRating(), 0.01);
        // Profession 1 shows three school rows and one post row in the test data.
        assertEquals(3, a.schoolList.getAdapter().getCount());
        assertEquals(1, a.postList.getAdapter().getCount());
        a.schoolList.performItemClick(null, 0, 0);
        Intent sp = Harness.nextStarted();
        // A school row opens the school-profession page with its spid and a flag saying it was
        // opened from a profession.
        assertEquals(10, sp.getIntExtra("spid", 0));
        assertTrue(sp.getBooleanExtra("is_from_profession", false));
        // Each more button passes the profession's id, its name or the post type to the screen it
        // opens.
        assertEquals(1, click(a, R.id.tv_school_more).getIntExtra("profession_id", 0));
        assertEquals("机电一体化技术", click(a, R.id.tv_post_more).getStringExtra("profession_name"));
        assertEquals(2, click(a, R.id.btn_post_create).getIntExtra("type", 0));
        // The full-description intent is run as a real detail activity; it loads two nodes, and
        // the second one holds the school count.
        NodeDetailActivity intro = Robolectric.buildActivity(NodeDetailActivity.class, click(a, R.id.tv_description_full)).setup().get();
        Harness.waitFor(() -> intro.nodes.size() == 2);
        assertEquals("3所", intro.nodes.get(1).getContent());
    }

    @Test
    public void controlsThatNeedTheProfessionDoNothingWhenItFailedToLoad() {
        Harness.signIn(backend, 1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessionDetailActivity.class).putExtra("pid", 999);
        ProfessionDetailActivity a = Robolectric.buildActivity(ProfessionDetailActivity.class, intent).setup().get();
        Harness.waitFor(() -> "专业不存在".equals(Harness.toast()));
        for (int id : new int[]{R.id.btn_post_create, R.id.tv_post_more, R.id.tv_description_full, R.id.tv_school_more}) {
            assertNull(click(a, id));
        }
    }

    @Test
    public void followsUnfollowsAndSendsAUserWithoutRegInfoToRegInfo() {
        ProfessionDetailActivity a = open(1001, 10);
        // Profession 10 has no reviews, so the empty review placeholder is visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_dianping_empty).getVisibility());
        a.followLayout.performClick();
        // Following needs no confirmation; once the request succeeds the state becomes 1 and the
        // cached profession count goes up.
        Harness.waitFor(() -> a.followState == 1);
        assertEquals("已关注", a.followButton.getText().toString());
        assertEquals(1, backend.store.where("profession_follows", f -> f.get("uid").getAsInt() == 1001).size());
        assertEquals(1, YMApplication.getInstance().getUserInfo().getProfession_num());
        // Unfollowing asks first, so the ConfirmDialog's positive button is pressed before the
        // state returns to 0.
        a.followLayout.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        Harness.waitFor(() -> a.followState == 0);
        assertTrue(backend.store.where("profession_follows", f -> f.get("uid").getAsInt() == 1001).isEmpty());

        // When user 1003 taps follow, the screen sends them to the registration info screen
        // instead.
        assertEquals(RegInfoActivity.class.getName(), click(open(1003, 10), R.id.rl_follow).getComponent().getClassName());
    }
}
