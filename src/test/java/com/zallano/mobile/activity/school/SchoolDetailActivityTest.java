/*
 * Tests the school detail page. open signs in, launches the page with a school id and waits until
 * either the school loads or the not-found toast appears, so it also works for missing schools.
 * text reads a TextView by id, and opened taps a view and returns the class of the activity it
 * started. The first test checks the header, ratings, tags, lists and every link. The second
 * covers the follow toggle, the registration-info redirect and the controls on a missing school.
 */
package com.zallano.mobile.activity.school;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.auth.RegInfoActivity;
import com.zallano.mobile.activity.common.PhotoShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.social.ShareDialog;
import app.widget.dialog.ConfirmDialog;
import app.widget.dialog.ConsultDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SchoolDetailActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    private SchoolDetailActivity open(int uid, int sid) {
        Harness.signIn(backend, uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolDetailActivity.class).putExtra("school_id", sid);
        SchoolDetailActivity a = Robolectric.buildActivity(SchoolDetailActivity.class, intent).setup().get();
        Harness.waitFor(() -> a.school != null || "学校不存在".equals(Harness.toast()));
        return a;
    }

    private String text(SchoolDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String opened(SchoolDetailActivity a, int id) {
        a.findViewById(id).performClick();
        return Harness.nextStarted().getComponent().getClassName();
    }

    @Test
    public void showsTheSchoolPageAndOpensWhatItLinks() {
        SchoolDetailActivity a = open(1001, 1);
        // The description joins three school attributes with vertical-bar separators.
        assertEquals("郑州 | 公办 | 统招", text(a, R.id.tv_school_des));
        assertEquals("83%", text(a, R.id.tv_beyond));
        assertEquals(4.8f, a.employRating.getRating(), 0.01);
        assertEquals(2, a.tagLayout.getChildCount());
        assertEquals(1, a.postListView.getAdapter().getCount());

        ((ViewPager) a.banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(PhotoShowActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        assertEquals(3, app.social.AppPreferences.getInstance().getNodeImages().size());
        assertEquals(SchoolPostActivity.class.getName(), opened(a, R.id.tv_post_more));
        assertEquals(SchoolProfessionListActivity.class.getName(), opened(a, R.id.tv_profession_more));
        // Profession row 1 opens with the spid of the second loaded profession.
        a.professionListView.performItemClick(null, 1, 1);
        assertEquals(a.professions.get(1).getSpid(), Harness.nextStarted().getIntExtra("spid", 0));
        // The consult and more buttons open dialogs rather than activities.
        a.findViewById(R.id.btn_consult).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConsultDialog);
        a.findViewById(R.id.iv_more).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void followsUnfollowsAfterConfirmingAndSendsAUserWithoutRegInfoToRegInfo() {
        SchoolDetailActivity a = open(1001, 1);
        // Following needs no confirmation and raises the cached school count to 1; unfollowing
        // goes through the ConfirmDialog.
        a.followLayout.performClick();
        Harness.waitFor(() -> a.followState == 1);
        assertEquals("已关注", text(a, R.id.btn_follow));
        assertEquals(1, backend.store.where("school_follows", f -> f.get("uid").getAsInt() == 1001).size());
        assertEquals(1, YMApplication.getInstance().getUserInfo().getSchool_num());
        a.followLayout.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        Harness.waitFor(() -> a.followState == 0);
        assertEquals("+ 关注", text(a, R.id.btn_follow));
        assertTrue(backend.store.where("school_follows", f -> f.get("uid").getAsInt() == 1001).isEmpty());

        // User 1003 is sent to registration info with a toast, and no follow row is written.
        assertEquals(RegInfoActivity.class.getName(), opened(open(1003, 2), R.id.rl_follow));
        assertEquals("请您先完善基本信息", Harness.toast());
        assertTrue(backend.store.where("school_follows", f -> f.get("uid").getAsInt() == 1003).isEmpty());
        // School 99 does not exist, so school stays null and none of the four controls starts an
        // activity.
        SchoolDetailActivity missing = open(1001, 99);
        assertNull(missing.school);
        for (int id : new int[]{R.id.btn_post_create, R.id.tv_post_more, R.id.tv_description_full, R.id.tv_profession_more}) {
            missing.findViewById(id).performClick();
        }
        assertNull(Harness.nextStarted());
    }
}
