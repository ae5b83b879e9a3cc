/*
 * Checks that the about screen's agreement row starts a web page with the agreement URL under
 * "web_url", and that the privacy row starts one titled for the privacy policy under "web_title".
 */
package com.zallano.mobile.activity.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutYouMaoActivityTest {

    @Test
    public void opensTheAgreementAndPrivacyPages() {
        AboutYouMaoActivity activity = Robolectric.buildActivity(AboutYouMaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutYouMaoActivity.class)).setup().get();
        // Each click starts a new activity, and nextStarted() returns the intent of the most
        // recent one.
        activity.findViewById(R.id.rl_agreement).performClick();
        assertEquals("https://www.appserver.example/index.php/Index/mobile/agreement", Harness.nextStarted().getStringExtra("web_url"));
        activity.findViewById(R.id.rl_privacy).performClick();
        assertEquals("隐私政策", Harness.nextStarted().getStringExtra("web_title"));
    }
}
