package com.zallano.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zallano.mobile.bean.UserInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.config.AppConstants;
import app.util.JsonUtils;
import backend.Backend;
import backend.CoreRoutes;

/** What every screen test shares: the backend stand-in, a signed-in user, and waiting on the main looper. */
public final class Harness {

    private Harness() {
    }

    /**
     * The backend stand-in, started once for the JVM and back at its seed data with an empty request log. External
     * storage stays the folder the app first saw in this JVM (AppConstants and FileProvider keep it), as on a device.
     */
    public static Backend backend() throws Exception {
        Backend backend = Backend.start();
        backend.store.reset();
        backend.log.clear();
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConstants.APP_DIR).getParentFile().toPath());
        return backend;
    }

    /**
     * Ends a test: runs the answers still on their way, then destroys the screens it left (their timers stop), so
     * that nothing of this test runs in the next one.
     */
    static void end() throws Exception {
        settle();
        Map<?, ?> records = ReflectionHelpers.getField(RuntimeEnvironment.getActivityThread(), "mActivities");
        for (Object record : new ArrayList<>(records.values())) {
            Activity screen = ReflectionHelpers.getField(record, "activity");
            if (!screen.isDestroyed()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            }
        }
    }

    /**
     * Runs every answer on its way: idles the main looper until it, the stand-in and the app's calls have been quiet
     * for 200 ms.
     */
    public static void settle() throws Exception {
        Backend backend = Backend.start();
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        for (; quiet < 10 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || calling() || backend.inFlight.get() > 0;
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
        }
        if (quiet < 10) {
            fail("the app's calls did not settle");
        }
    }

    /** True while the app has an HTTP call under way (OkHttp names its thread after the URL meanwhile) or a download. */
    private static boolean calling() {
        return Thread.getAllStackTraces().keySet().stream().map(Thread::getName)
                .anyMatch(n -> n.startsWith("OkHttp http") || n.startsWith("FileDownloader-"));
    }

    /** Signs a seed user in as a login would: a token from the stand-in, the user saved in the application. */
    public static UserInfo signIn(Backend backend, int uid) {
        String token = backend.store.issueToken(uid);
        String json = CoreRoutes.publicUser(backend.store, backend.store.find("users", "uid", uid)).toString();
        UserInfo user = (UserInfo) JsonUtils.parseJson(json, new UserInfo());
        YMApplication.getInstance().setUserInfo(user);
        YMApplication.getInstance().setToken(token);
        return user;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting on the main looper");
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app starts, waited for (screens often start it on a network answer). */
    public static Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The activity the app started last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
