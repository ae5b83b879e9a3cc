/*
 * Opens the tab tagged adoptFragment in MainActivity and checks that its page shows 4 specialists,
 * then walks the download button through three states: no storage permission, permission but no
 * WeChat installed, and WeChat installed.
 */
package app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class WeixinSpecialistFragmentTest {
    WeixinSpecialistFragment tab;

    @Test
    public void showsThePageSavesTheQrAndOpensWeChatOrToastsItsAbsence() throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_youmao_wrap).performClick();
        Harness.waitFor(() -> (tab = (WeixinSpecialistFragment) main.getSupportFragmentManager().findFragmentByTag("adoptFragment")) != null
                && tab.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals("4", tab.specialistCountView.getText().toString());
        assertEquals(4, tab.listView.getAdapter().getCount());

        View download = tab.getView().findViewById(R.id.btn_download);
        download.performClick();
        // Without the storage permission the click only asks for it, by toast.
        assertEquals("下载图片需要手机存储权限，请授权后再次点击下载", Harness.toast());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With checkActivities on, Robolectric fails a start whose intent no activity resolves, so
        // the app sees WeChat as missing.
        app.checkActivities(true);
        download.performClick();
        Harness.waitFor(() -> "未安装微信，请先安装微信".equals(Harness.toast()));
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers WeChat's launcher activity with a MAIN/LAUNCHER filter so the package manager
        // can resolve it; the third click is then expected to start exactly this component.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(weChat);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(weChat, launcher);
        download.performClick();
        Harness.waitFor(() -> "已跳转至微信".equals(Harness.toast()));
        assertEquals(weChat, Harness.nextStarted().getComponent());
    }
}
