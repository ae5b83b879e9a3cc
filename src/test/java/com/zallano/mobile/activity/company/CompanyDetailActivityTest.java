/*
 * Drives the company detail screen against the in-process backend, signed in as user 1001 and
 * opened on company 101. It covers the fields rendered from the loaded company, pull-to-refresh
 * and the extras passed to each screen it opens. It also covers follow and unfollow, and
 * correction submission through the more menu. setUp waits until the company field is filled,
 * because every test reads or clicks views that depend on it. The click and correct helpers are
 * built from Robolectric's latest-dialog shadows, so they must run in that order: open the menu,
 * then pick an item.
 */
package com.zallano.mobile.activity.company;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.school.SchoolAlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.widget.dialog.InputDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CompanyDetailActivityTest {
    Backend backend;
    CompanyDetailActivity a;

    /**
     * Loading is asynchronous, so the wait on a.company is needed; without it, the button clicks
     * could run before the company exists and start nothing.
     */
    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class).putExtra("company_id", 101);
        a = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
        Harness.waitFor(() -> a.company != null);
    }

    /**
     * Returns the next started intent recorded after the click, or null when the click opened
     * nothing, which the failed-load test relies on.
     */
    private Intent click(int id) {
        a.findViewById(id).performClick();
        return Harness.nextStarted();
    }

    /**
     * Item 0 of the more menu opens an InputDialog. Its OK button submits whatever text was typed,
     * including an empty string.
     */
    private void correct(String text) {
        a.findViewById(R.id.iv_more).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.inputEdit.setText(text);
        input.findViewById(R.id.btn_dialog_ok).performClick();
    }

    @Test
    public void showsTheCompanyRefreshesAndOpensItsScreensWithTheExtrasTheyRead() {
        assertEquals("苏州 | 5000人以上 | 电子制造 | 2亿元", a.nameDes.getText().toString());
        assertEquals("75%", a.beyond.getText().toString());
        assertEquals(1, a.posts.size());
        // The marks and areas lists are checked only after the refresh completes, so their sizes
        // of 2 come from the reload triggered by pullDown.
        a.scrollView.pullDown();
        Harness.waitFor(() -> !a.scrollView.isRefreshing());
        assertEquals(2, a.marks.size());
        assertEquals(2, a.areas.size());

        SchoolAlbumActivity album = Robolectric.buildActivity(SchoolAlbumActivity.class, click(R.id.rl_photo_top)).setup().get();
        assertEquals(3, ((GridView) album.findViewById(R.id.photo_gridview)).getAdapter().getCount());
        // The post list screen is opened with school_id and school_name keys, even though the
        // value is the company id 101 and the company name.
        Intent posts = click(R.id.tv_post_more);
        assertEquals(101, posts.getIntExtra("school_id", 0));
        assertEquals("苏州精密电子有限公司", posts.getStringExtra("school_name"));
        assertEquals(101, click(R.id.btn_post_create).getIntExtra("school_id", 0));
        assertEquals(101, click(R.id.btn_comment).getIntExtra("company_id", 0));
        // Position 1 of the rank list is expected to start a screen with rank_id 4.
        a.rankList.performItemClick(null, 1, 1);
        assertEquals(4, Harness.nextStarted().getIntExtra("rank_id", 0));
        // Opening a recommended company, here 102, also finishes the current detail screen, as the
        // final isFinishing check shows.
        a.recList.performItemClick(null, 0, 0);
        assertEquals(102, Harness.nextStarted().getIntExtra("company_id", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void buttonsThatNeedTheCompanyDoNothingWhenItFailedToLoad() {
        // Id 999 makes the backend reply with the not-found toast, so company stays null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class).putExtra("company_id", 999);
        a = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
        Harness.waitFor(() -> "企业不存在".equals(Harness.toast()));
        // Each of these buttons needs the loaded company, so each click is expected to start
        // nothing and return null.
        for (int id : new int[]{R.id.btn_comment, R.id.btn_post_create, R.id.tv_post_more, R.id.tv_des_more}) {
            assertNull(click(id));
        }
    }

    @Test
    public void followsUnfollowsAndSendsACorrection() {
        a.findViewById(R.id.ll_follow).performClick();
        Harness.waitFor(() -> a.followed == 1);
        assertEquals("取消关注", a.followText.getText().toString());
        // The follow is checked in the backend store, not only in the label: exactly one
        // company_follows row for uid 1001.
        assertEquals(1, backend.store.where("company_follows", f -> f.get("uid").getAsInt() == 1001).size());
        a.findViewById(R.id.ll_follow).performClick();
        Harness.waitFor(() -> a.followed == 0);
        assertTrue(backend.store.where("company_follows", f -> f.get("uid").getAsInt() == 1001).isEmpty());

        // Empty input is refused locally with a toast and never reaches the store. The non-empty
        // text is then stored as one company_corrections row.
        correct("");
        assertEquals("您没有填写内容", Harness.toast());
        correct("地址有误");
        Harness.waitFor(() -> !backend.store.table("company_corrections").isEmpty());
        assertEquals("地址有误", backend.store.table("company_corrections").get(0).get("content").getAsString());
    }
}
