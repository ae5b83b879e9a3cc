/*
 * Drives the settings screen against the test backend: the version check and its update download,
 * binding and unbinding an account through sign-in, clearing the cache and opening the blacklist.
 * It also covers the confirm-first account deletion and logout. Each test picks its user through
 * open, and dialogs are read back as the latest one the shadow recorded. Backend rows are changed
 * mid-test through its store, so the next request sees different data.
 */
package com.zallano.mobile.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.common.SplashActivity;
import com.zallano.mobile.activity.common.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.config.AppConstants;
import app.widget.dialog.ConfirmDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    Backend backend;
    SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    /**
     * Sign-in must come before the build, so the screen's first requests run as uid.
     */
    private void open(int uid) {
        Harness.signIn(backend, uid);
        activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    /**
     * Casts the latest dialog to ConfirmDialog, so call it only after an action that shows one.
     */
    private ConfirmDialog dialog() {
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Waits on the bind status text, which is where the asynchronous bind and unbind show that
     * they have ended.
     */
    private void waitBound(String state) {
        Harness.waitFor(() -> state.equals(activity.bindStatusText.getText().toString()));
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsTheApk() throws Exception {
        open(1001);
        activity.findViewById(R.id.rl_version).performClick();
        Harness.waitFor(() -> "已经是最新版本".equals(Harness.toast()));
        // The version check goes out as a POST to the setting/version route.
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("POST https://www.service.example/API/index.php?r=setting/version ")));
        // A copy of the stored version row with version_latest 2 is appended, so the next check
        // sees a newer version while the first row stays untouched.
        JsonObject version = backend.store.table("versions").get(0).deepCopy();
        version.addProperty("version_latest", 2);
        version.addProperty("update_des", "新增专业对比");
        backend.store.table("versions").add(version);
        activity.findViewById(R.id.rl_version).performClick();
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // Title and message are joined with a space: the 'new version available' title plus the
        // update_des just stored.
        assertEquals("有新版本可更新 新增专业对比", dialog().titleView.getText() + " " + dialog().messageView.getText());
        // Confirming starts the download, and the assertions below run right after the click with
        // no wait.
        dialog().positiveButton.performClick();
        assertTrue(activity.downloadDialog.isShowing());
        // The started intent's type is the APK MIME type.
        assertEquals("application/vnd.android.package-archive", Harness.started().getType());
        // The downloaded file lands in the cache directory as youmao.apk and is non-empty, with
        // the progress bar at 100.
        assertTrue(new File(AppConstants.CACHE_DIR + "/youmao.apk").length() > 0);
        assertEquals(100, activity.progressBar.getProgress());
    }

    @Test
    public void bindsWechatThroughTheSignInUnbindsAfterConfirmAndClearsTheCache() throws Exception {
        open(1001);
        // Settling first lets the initial status load finish, so '未绑定' (unbound) is the loaded
        // state.
        Harness.settle();
        assertEquals("未绑定", activity.bindStatusText.getText().toString());
        activity.findViewById(R.id.rl_wx_bind).performClick();
        waitBound("已绑定");
        assertEquals("绑定成功", Harness.toast());
        // The accounts row for uid 1001 now carries the openid produced by the sign-in.
        assertEquals("wx_openid_0001", backend.store.find("accounts", "uid", 1001).get("wx_uid").getAsString());
        activity.findViewById(R.id.rl_wx_bind).performClick();
        // With an account bound, the same row asks for confirmation instead of binding again.
        assertEquals("确定要解绑微信账号？", dialog().titleView.getText().toString());
        dialog().positiveButton.performClick();
        waitBound("未绑定");
        // Unbinding removes the whole accounts row for uid 1001, not just its wx_uid.
        assertNull(backend.store.find("accounts", "uid", 1001));

        // The cache row reports completion through an immediate toast.
        activity.findViewById(R.id.rl_cache).performClick();
        assertEquals("缓存清理完毕", Harness.toast());
        activity.findViewById(R.id.rl_user_black).performClick();
        assertEquals(UserBlackListActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }

    @Test
    public void deleteAccountAsksFirstAndLogoutGoesBackToWelcome() {
        open(1002);
        // The token is kept before logout, so the test can check afterwards that the backend no
        // longer maps it to a user.
        String token = YMApplication.getInstance().getToken();
        activity.findViewById(R.id.btn_logoff).performClick();
        assertEquals("是否确定注销账户？", dialog().titleView.getText().toString());
        dialog().negativeButton.performClick();
        // Declining the account deletion starts nothing.
        assertNull(Harness.nextStarted());
        activity.findViewById(R.id.btn_logout).performClick();
        Intent splash = Harness.started();
        assertNull(YMApplication.getInstance().getUserInfo());
        // uidForToken answers 0, so the old token no longer resolves to any user.
        assertEquals(0, backend.store.uidForToken(token));
        // The splash is built from the intent that logout started. Advancing the main looper two
        // seconds runs any delayed work it posted, after which the welcome screen is the next
        // start.
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(WelcomeActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }
}
