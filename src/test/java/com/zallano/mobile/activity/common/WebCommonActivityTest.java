/*
 * Checks that IntentNavigator.openWebWithToken starts the web screen with the given title and
 * loads the given URL with the token and user id appended as path segments. It also checks that
 * the back button finishes the screen.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.IntentNavigator;

@RunWith(RobolectricTestRunner.class)
public class WebCommonActivityTest {

    @Test
    public void showsTheTitleLoadsTheSignedInPageAndGoesBack() throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        IntentNavigator.openWebWithToken(Robolectric.buildActivity(Activity.class).setup().get(), "账单",
                "http://www.agent-service.example/index.php/Index/agent/bill");
        Intent intent = Harness.nextStarted();
        WebCommonActivity activity = Robolectric.buildActivity(WebCommonActivity.class, intent).setup().get();
        assertEquals("账单", activity.titleView.getText().toString());
        // With user 1001 signed in, the loaded URL is the base URL, then /token/ and the
        // application's current token, then /uid/1001, built as path segments rather than query
        // parameters.
        assertEquals("http://www.agent-service.example/index.php/Index/agent/bill/token/"
                + YMApplication.getInstance().getToken() + "/uid/1001", shadowOf(activity.webView).getLastLoadedUrl());
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
