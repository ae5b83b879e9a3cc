/*
 * Drives MainActivity as signed-in user 1001 with storage granted, against a Backend reset for
 * each test. It covers tab switching and the market-check layout, the unread badge, the user
 * refresh and shared-post opening at start, optional and forced updates, saving the located city,
 * double-back exit, push and H5 links, and callbacks arriving after the screen is gone. Each test
 * edits the Backend's store before starting the screen and reads results from the store, toasts,
 * dialogs or started intents, waiting through Harness.
 */
package com.zallano.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.common.SplashActivity;
import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.mall.ProductDetailActivity;
import com.zallano.mobile.activity.message.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.config.AppConstants;
import app.main.CircleCountCallback;
import app.main.ForumFragment;
import app.main.MyFragment;
import app.main.NotificationFragment;
import app.main.NotificationResponseCallback;
import app.main.ProfessionFragment;
import app.main.ProfessionRequestCallback;
import app.mall.community.CircleInfoCallback;
import app.mall.community.FollowedPostsCallback;
import app.mall.community.ForumDetailFragment;
import app.mall.community.PostListCallback;
import app.mall.community.PostRefreshCallback;
import app.mall.community.TopicListCallback;
import app.social.AppPreferences;
import app.widget.dialog.ConfirmDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1001);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Runs the screen through setup, so it is created, started, resumed and visible before the
     * test touches it.
     */
    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /**
     * Waits up to Harness's timeout for any started activity, then requires it to be target; the
     * intent is returned for its extras.
     */
    private Intent waitStarted(Class<?> target) {
        Intent started = Harness.started();
        assertEquals(target.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void tabsSwitchTheirFragmentsAndTheMarketCheckHidesTheForumTab() {
        MainActivity activity = start(new Intent());
        assertTrue(activity.forumFragment.isVisible());
        activity.findViewById(R.id.main_tab_my_wrap).performClick();
        // myFragment is checked for null inside the wait, since it may not exist until its tab is
        // first shown.
        Harness.waitFor(() -> activity.myFragment != null && activity.myFragment.isVisible());
        assertFalse(activity.forumFragment.isVisible());
        assertTrue(activity.myTabWrap.getChildAt(0).isSelected());

        // The flag is stored in AppPreferences, so only screens started afterwards see it: that
        // one hides the service tab, opens on the school tab and leaves forumFragment null.
        AppPreferences.getInstance().setMarketCheck(true);
        MainActivity review = start(new Intent());
        assertEquals(View.GONE, review.findViewById(R.id.main_tab_service_wrap).getVisibility());
        assertTrue(review.schoolFragment.isVisible());
        assertNull(review.forumFragment);
    }

    @Test
    public void pollingShowsTheUnreadNoticeCountOnTheForumTab() {
        // Counts user 1001's unread notices in the store, so the badge's expected number follows
        // the seed data.
        int unread = backend.store.where("notifications",
                n -> n.get("uid").getAsInt() == 1001 && n.get("is_read").getAsInt() == 0).size();
        TextView badge = start(new Intent()).findViewById(R.id.tv_msg_num);
        Harness.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), badge.getText().toString());
    }

    @Test
    public void heartbeatRefreshesTheUserThenOpensTheSharedPostOnceStorageIsGranted() {
        // The nickname is changed in the store beforehand so the refreshed user can be told apart
        // from the one signIn saved.
        backend.store.find("users", "uid", 1001).addProperty("nickname", "小明同学");
        // A saved share with param 3 and type 1 is expected to open post 3, and the stored param
        // is expected to be cleared once used.
        AppPreferences.getInstance().setShareParam("3");
        AppPreferences.getInstance().setShareType("1");
        start(new Intent());
        assertEquals(3, waitStarted(ForumPostInfoActivity.class).getIntExtra("pid", 0));
        assertEquals("小明同学", YMApplication.getInstance().getUserInfo().getNickname());
        assertEquals("", AppPreferences.getInstance().getShareParam());
    }

    @Test
    public void aForcedUpdateDownloadsTheApkForTheInstallerAndAnOptionalOneAsksNothing() {
        JsonObject version = backend.store.table("versions").get(0);
        // Raising only version_latest makes an optional update, which is expected to show no
        // ConfirmDialog.
        version.addProperty("version_latest", 2);
        backend.store.find("users", "uid", 1001).addProperty("nickname", "小明同学");
        start(new Intent());
        // The nickname refresh serves as the sign that startup answers have arrived, so a missing
        // dialog is not just a slow one.
        Harness.waitFor(() -> "小明同学".equals(YMApplication.getInstance().getUserInfo().getNickname()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        version.addProperty("version_lowest", 2);
        version.addProperty("update_des", "必须更新");
        start(new Intent());
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("必须更新", dialog.messageView.getText().toString());
        // Confirming shows a progress dialog while the APK downloads; the installer start is
        // awaited, by which time the progress dialog is closed and tdd.apk in CACHE_DIR is
        // non-empty.
        dialog.positiveButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Intent installer = Harness.started();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertFalse(progress.isShowing());
        assertTrue(new File(AppConstants.CACHE_DIR, "tdd.apk").length() > 0);
    }

    @Test
    public void theLocatedCityIsSavedToTheProfileAndReported() throws Exception {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The located city is handed in through these system properties; finally clears them so no
        // later test in the JVM sees them.
        System.setProperty("amap.cityCode", "0574");
        System.setProperty("amap.city", "宁波市");
        try {
            start(new Intent());
            // settle waits until the main looper, the Backend's in-flight count and the app's HTTP
            // and download threads stay quiet for 200 ms, so the profile update has reached the
            // store.
            Harness.settle();
            JsonObject user = backend.store.find("users", "uid", 1001);
            assertEquals("0574", user.get("city_code").getAsString());
            assertEquals("宁波市", user.get("city_name").getAsString());
            assertEquals("310101", user.get("district_code").getAsString());
        } finally {
            System.clearProperty("amap.cityCode");
            System.clearProperty("amap.city");
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesThroughTheSplash() {
        MainActivity activity = start(new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit hint and starts nothing; the second, sent with
        // no looper time passing, falls within two seconds and restarts Splash with
        // FLAG_ACTIVITY_CLEAR_TOP as its only flag.
        activity.dispatchKeyEvent(back);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.click_exit)));
        assertNull(Harness.nextStarted());
        activity.dispatchKeyEvent(back);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, waitStarted(SplashActivity.class).getFlags());
    }

    @Test
    public void pushAndH5LinksOpenTheirTargets() {
        start(new Intent().putExtra("is_push", true).putExtra("push_type", 2));
        // The default of -1 shows that to_uid is put on the intent, as 0.
        assertEquals(0, waitStarted(ChatActivity.class).getIntExtra("to_uid", -1));
        start(new Intent().putExtra("is_push", true).putExtra("push_type", 1));
        // push_type 1 is expected to start nothing; this is read at once, without waiting.
        assertNull(Harness.nextStarted());
        // For H5 links node_type picks the screen, 1 a product and 4 a post, and node_id becomes
        // its pid.
        start(new Intent().putExtra("is_from_h5", true).putExtra("node_type", 1).putExtra("node_id", 5));
        assertEquals(5, waitStarted(ProductDetailActivity.class).getIntExtra("pid", 0));
        start(new Intent().putExtra("is_from_h5", true).putExtra("node_type", 4).putExtra("node_id", 3));
        assertEquals(3, waitStarted(ForumPostInfoActivity.class).getIntExtra("pid", 0));
    }

    @Test
    public void answersThatArriveAfterTheMainScreenIsLeftAreDropped() {
        // The mall and my tabs are opened so their fragments exist before the screen is paused,
        // stopped and destroyed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tab_mall_wrap).performClick();
        main.get().findViewById(R.id.main_tab_my_wrap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ForumFragment forum = main.get().forumFragment;
        ForumDetailFragment page = forum.forumListFragment;
        ProfessionFragment profession = (ProfessionFragment) main.get().getSupportFragmentManager().findFragmentByTag("mallFragment");
        MyFragment my = (MyFragment) main.get().getSupportFragmentManager().findFragmentByTag("myFragment");
        main.pause().stop().destroy();
        // Each callback is then handed a minimal success reply or a network failure directly; the
        // test passes if none of them throws against its gone fragment, including after the looper
        // runs what they posted.
        String reply = "{\"return_code\":1000,\"data\":{}}";
        new app.main.ShareCallback(my).onSuccess(reply);
        new CircleCountCallback(forum).onSuccess(reply);
        new NotificationResponseCallback(new NotificationFragment()).onFailure("200", "网络连接失败，请检查网络");
        new ProfessionRequestCallback(profession).onSuccess(reply);
        new FollowedPostsCallback(page).onSuccess(reply);
        new CircleInfoCallback(page).onFailure("200", "网络连接失败，请检查网络");
        new app.mall.community.ShareCallback(page).onSuccess(reply);
        new PostListCallback(page).onSuccess(reply);
        new PostRefreshCallback(page).onSuccess(reply);
        new TopicListCallback(page).onSuccess(reply);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
