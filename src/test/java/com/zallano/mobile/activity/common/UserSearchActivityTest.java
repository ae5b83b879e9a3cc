/*
 * Tests the user search screen for user 1001. A blank keyword sends no request. The keyword 小,
 * sent through the keyboard search action, loads five users whose rows open ProfileActivity. A
 * keyword with no matches toasts and keeps the earlier results.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import com.zallano.mobile.Harness;
import com.zallano.mobile.activity.my.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class UserSearchActivityTest {

    @Test
    public void keywordFindsUsersWhoseProfilesOpen() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class).setup().get();
        // Comparing the request log length before and after proves that a whitespace-only keyword
        // is dropped before any request is made.
        int before = backend.log.size();
        activity.searchInput.setText("  ");
        activity.searchButton.performClick();
        assertEquals(before, backend.log.size());

        activity.searchInput.setText("小");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitFor(() -> activity.users.size() == 5);
        // Row 1 is expected to be user 1002, whose uid reaches the profile screen as p_uid.
        activity.listView.performItemClick(null, 1, 0);
        android.content.Intent profile = Harness.nextStarted();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1002, profile.getIntExtra("p_uid", 0));

        activity.searchInput.setText("没有这个人");
        activity.searchButton.performClick();
        Harness.waitFor(() -> "没有更多数据了".equals(Harness.toast()));
        // The list still holds the five earlier users, so an empty answer does not clear it.
        assertEquals(5, activity.users.size());
    }
}
