/*
 * Runs the app from its launcher once and prints where it lands. It starts the Backend and prints
 * its proxy port, lets SplashActivity run for two seconds of looper time, then builds whatever
 * screen Splash started, with the same intent. It idles once and prints the texts of that screen's
 * visible views in tree order.
 */
package com.zallano.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallano.mobile.activity.common.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;

/** Starts the app in its host: the backend stand-in, then the launcher, and prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        System.out.println("backend stand-in on 127.0.0.1:" + backend.proxyPort() + " (the JVM's http/https proxy)");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Two seconds of looper time let the splash's delayed step run; Splash is expected to have
        // started a screen by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = Harness.nextStarted();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        Harness.waitFor(() -> true);
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("SplashActivity -> " + screen.getSimpleName() + " " + texts);
    }

    /**
     * Walks the tree depth first; an invisible or gone view is skipped with all its children, and
     * each TextView with text adds it in brackets.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
