package com.zallano.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zallano.mobile.bean.UserInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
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
     * The backend stand-in, started once for the JVM and back at its seed data with an empty request log, once the
     * requests that an earlier test's screens still had on their way have been answered. External storage stays the
     * folder the app first saw in this JVM (AppConstants and FileProvider keep it), as on a device.
     */
    public static Backend backend() throws Exception {
        Backend backend = Backend.start();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (backend.inFlight.get() > 0 || calling()
                || System.currentTimeMillis() - backend.lastRequestAt < 100)) {
            Thread.sleep(20);
        }
        backend.store.reset();
        backend.log.clear();
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConstants.APP_DIR).getParentFile().toPath());
        return backend;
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
