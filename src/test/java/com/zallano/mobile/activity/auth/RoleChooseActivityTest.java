/*
 * Tests RoleChooseActivity: tapping a role view saves student_role for the signed-in user, and the
 * next screen depends on the user, circle choice for 1003 and MainActivity for 1006. When the
 * token has been dropped from the store, the save fails, the user info is cleared and
 * WelcomeActivity opens with CLEAR_TOP, while the stored role stays 0.
 */
package com.zallano.mobile.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.activity.common.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class RoleChooseActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    /**
     * Waits for either a finish or any toast, so the same helper serves both the success case and
     * the expired-token case.
     */
    private Intent choose(int viewId) {
        RoleChooseActivity a = Robolectric.buildActivity(RoleChooseActivity.class).setup().get();
        a.findViewById(viewId).performClick();
        Harness.waitFor(() -> a.isFinishing() || Harness.toast() != null);
        return Harness.nextStarted();
    }

    @Test
    public void theChosenRoleIsStoredAndLeadsOnToCircleOrMain() {
        Harness.signIn(backend, 1003);
        // Tapping tv_role_2 stores role 2, both in the store and in the in-memory user.
        assertEquals(CircleChooseActivity.class.getName(), choose(R.id.tv_role_2).getComponent().getClassName());
        assertEquals(2, backend.store.find("users", "uid", 1003).get("student_role").getAsInt());
        assertEquals(2, YMApplication.getInstance().getUserInfo().getStudent_role());
        Harness.signIn(backend, 1006);
        assertEquals(MainActivity.class.getName(), choose(R.id.tv_role_4).getComponent().getClassName());
        assertEquals(4, backend.store.find("users", "uid", 1006).get("student_role").getAsInt());
    }

    @Test
    public void anExpiredTokenClearsTheUserAndReturnsToWelcome() {
        Harness.signIn(backend, 1003);
        // Dropping the token on the server side makes the next request fail as an expired login.
        backend.store.dropToken(YMApplication.getInstance().getToken());
        Intent welcome = choose(R.id.tv_role_1);
        assertEquals("登录已失效，请重新登录", Harness.toast());
        assertNull(YMApplication.getInstance().getUserInfo());
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(0, backend.store.find("users", "uid", 1003).get("student_role").getAsInt());
    }
}
