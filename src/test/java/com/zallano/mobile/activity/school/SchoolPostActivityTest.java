/*
 * Exercises the school posts screen: loading a school's posts from intent extras, paging, and a
 * pull-down refresh that races a layout pass. It also covers the create button, which opens the
 * publish screen or, for a user without registration info, the RegInfoActivity screen. The
 * school_name extra becomes the page title.
 */
package com.zallano.mobile.activity.school;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.auth.RegInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchoolPostActivityTest {

    /**
     * Builds the activity with school_id and school_name extras after signing uid in; every test
     * here goes through it with the same name.
     */
    private SchoolPostActivity open(int uid, int sid) throws Exception {
        Harness.signIn(Harness.backend(), uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolPostActivity.class)
                .putExtra("school_id", sid).putExtra("school_name", "某校");
        return Robolectric.buildActivity(SchoolPostActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheSchoolPostsPagedAndPublishes() throws Exception {
        SchoolPostActivity a = open(1001, 1);
        Harness.waitFor(() -> a.posts.size() == 1);
        assertEquals("某校", a.pageTitleText.getText().toString());
        a.scrollView.pullUp();
        Harness.waitFor(() -> !a.scrollView.isRefreshing());
        // School 1 has one post, so the pull-up ends with the list still at one row rather than a
        // duplicated one.
        assertEquals(1, a.posts.size());
        // Even with no new rows, the pull-up stores the timestamp the backend returned for this
        // school.
        assertEquals(1717236000, a.lastUpdatedTime);
        a.findViewById(R.id.btn_create).performClick();
        Intent publish = Harness.nextStarted();
        // The publish intent carries type 1 and the current school's id, 1.
        assertEquals(1, publish.getIntExtra("type", 0));
        assertEquals(1, publish.getIntExtra("school_id", 0));
    }

    @Test
    public void aPullDownEmptiesTheListSoALayoutBeforeTheAnswerHolds() throws Exception {
        SchoolPostActivity a = open(1001, 1);
        Harness.waitFor(() -> a.posts.size() == 1);
        a.scrollView.pullDown();
        // A layout pass that moves the list, as the refresh row above it does, before the answer comes.
        a.listView.layout(a.listView.getLeft(), a.listView.getTop() + 40, a.listView.getRight(), a.listView.getBottom() + 40);
        // Passing means the refresh both ends and leaves exactly the one post, even though the
        // list moved between request and answer.
        Harness.waitFor(() -> a.posts.size() == 1 && !a.scrollView.isRefreshing());
    }

    @Test
    public void noPostsShowsTheEmptyViewAndAUserWithoutRegInfoCannotPublish() throws Exception {
        // uid 1003 with school 5 gives a school with no posts and a user lacking registration
        // info.
        SchoolPostActivity a = open(1003, 5);
        Harness.waitFor(() -> a.emptyView.getVisibility() == View.VISIBLE);
        a.findViewById(R.id.btn_create).performClick();
        // Instead of the publish screen, create sends this user to the registration-info screen.
        assertEquals(RegInfoActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }
}
