/*
 * Checks the deep-link bridge screen, which reads a JSON string from the params query of the link
 * and forwards it. The helper builds the link, runs the bridge and returns the screen it started.
 * Signed out, that screen is the splash. Signed in, it is the main screen, which receives the node
 * fields taken from the JSON.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.zallano.mobile.Harness;
import com.zallano.mobile.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WxJumpBridgeActivityTest {

    private Intent jump(String params) {
        // Uri.encode keeps the quotes and braces of the JSON inside the single params query value,
        // so the bridge can decode it back unchanged.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zallano://jump?params=" + Uri.encode(params)))
                .setClass(RuntimeEnvironment.getApplication(), WxJumpBridgeActivity.class);
        // The bridge must finish right after setup, because it only hands the link on to another
        // screen.
        assertTrue(Robolectric.buildActivity(WxJumpBridgeActivity.class, link).setup().get().isFinishing());
        return Harness.nextStarted();
    }

    @Test
    public void opensTheLinkedNodeInMainOrTheSplashWhenSignedOut() throws Exception {
        String post = "{\"node_type\":4,\"node_id\":5}";
        assertEquals(SplashActivity.class.getName(), jump(post).getComponent().getClassName());
        Harness.signIn(Harness.backend(), 1001);
        Intent main = jump(post);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("is_from_h5", false));
        assertEquals(4, main.getIntExtra("node_type", 0));
        assertEquals(5, main.getIntExtra("node_id", 0));
        // Text that is not JSON still starts a screen: hasExtra would throw on a null intent. That
        // screen gets no is_from_h5 flag.
        assertFalse(jump("not json").hasExtra("is_from_h5"));
    }
}
