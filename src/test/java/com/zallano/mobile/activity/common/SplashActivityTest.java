/*
 * Tests where the splash screen sends the user once its delay has run; the cases differ only in
 * who is signed in and in one preference. With no saved user the splash opens WelcomeActivity, and
 * user 1001 reaches MainActivity on the forum tab. Users 1003 and 1005 are sent to choose a role
 * or a circle, and the market-check flag skips those choices.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.zallano.mobile.Harness;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.activity.auth.CircleChooseActivity;
import com.zallano.mobile.activity.auth.RoleChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.main.ForumFragment;
import app.social.AppPreferences;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    /**
     * Creates the splash screen, advances the main looper by two seconds so the delayed routing
     * runs, and returns the intent that routing started.
     */
    private Intent routeFromSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Harness.nextStarted();
    }

    @Test
    public void noSavedUserReachesWelcome() {
        assertEquals(WelcomeActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void savedUserWithRoleAndCircleReachesMainOnTheForumTab() {
        Harness.signIn(backend, 1001);
        Intent main = routeFromSplash();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The main screen must show ForumFragment under the serviceFragment tag and make it
        // visible, not merely add it.
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("serviceFragment");
        assertTrue(shown instanceof ForumFragment);
        assertTrue(shown.isVisible());
    }

    @Test
    public void savedUserWithoutRoleOrCircleChoosesThemFirst() {
        // User 1003 is routed to RoleChooseActivity; after switching to 1005 the route becomes
        // CircleChooseActivity, so 1005 is expected to lack only a circle.
        Harness.signIn(backend, 1003);
        assertEquals(RoleChooseActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        Harness.signIn(backend, 1005);
        assertEquals(CircleChooseActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void marketCheckSkipsRoleAndCircleChoice() {
        Harness.signIn(backend, 1003);
        // AppPreferences is initialised against the application before the flag is written, as no
        // screen has started yet in this test.
        AppPreferences.init(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().setMarketCheck(true);
        assertEquals(MainActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }
}
