/*
 * Tests the referral dashboard: the stats, texts and reward rules a spreader sees, and a pull-up
 * refresh after backend data changes. It also covers the consultation web page, copying the share
 * link, the customer-service dialog, the hand-off to withdrawal and the share board. A user
 * without spreading rights only gets a message. Every test opens the screen through open, which
 * signs in before building.
 */
package com.zallano.mobile.activity.spread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.social.ShareDialog;
import app.widget.dialog.KefuDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SpreadIndexActivityTest {
    Backend backend;
    SpreadIndexActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    /**
     * Reads a TextView's text by id; it is used both inside waits and in plain asserts.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void open(int uid) {
        Harness.signIn(backend, uid);
        activity = Robolectric.buildActivity(SpreadIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpreadIndexActivity.class)).setup().get();
    }

    @Test
    public void statsTextsListsAndCopy() {
        open(1001);
        // uid 1001 has a balance of 50, with 3 referrals, 1 consultation and 60 total income.
        Harness.waitFor(() -> text(R.id.tv_balance).equals("50"));
        assertEquals("3", text(R.id.tv_rec_num));
        assertEquals("1", text(R.id.tv_consult_num));
        assertEquals("60", text(R.id.tv_income_total));
        assertEquals("1、推广一个用户立即赚10元【限前100名】", text(R.id.tv_reg));
        assertEquals("2、推广的用户购买专家一对一咨询服务，立即获得30元", text(R.id.tv_rate));

        // Tying bill 7 to withdrawal 2 takes it out of the balance; after the refresh 50 falls to
        // 40, so bill 7 is worth 10.
        backend.store.find("bills", "bill_id", 7).addProperty("wid", 2);
        activity.refreshLayout.pullUp();
        Harness.waitFor(() -> text(R.id.tv_balance).equals("40"));

        activity.findViewById(R.id.rl_consult_num).performClick();
        Intent web = Harness.nextStarted();
        assertEquals("推广咨询列表", web.getStringExtra("web_title"));
        // The consultation page's URL embeds the current session token and the uid.
        assertEquals("http://www.spreadservice.example/index.php/Index/spreader/userConsult/token/"
                + YMApplication.getInstance().getToken() + "/uid/1001", web.getStringExtra("web_url"));

        activity.findViewById(R.id.btn_txt_copy).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = cm.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must end with the share-registration path for uid 1001; the text itself
        // is the failure message.
        assertTrue(copied, copied.endsWith("/share/reg/uid/1001"));
        assertEquals("复制成功", Harness.toast());

        activity.findViewById(R.id.tv_kefu).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof KefuDialog);

        activity.findViewById(R.id.btn_balance_ti).performClick();
        Intent withdraw = Harness.nextStarted();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // Returning RESULT_OK from the withdraw screen sets the balance to '0' at once, with no
        // wait for a new load.
        shadowOf(activity).receiveResult(withdraw, Activity.RESULT_OK, null);
        assertEquals("0", text(R.id.tv_balance));
    }

    @Test
    public void shareOpensTheBoardAndSharesToWeixin() {
        open(1001);
        activity.findViewById(R.id.btn_img_show).performClick();
        // The share board appears asynchronously, hence the wait before the cast.
        Harness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareDialog board = (ShareDialog) ShadowDialog.getLatestDialog();
        // The board shares the same registration path the copy button uses, with the static logo
        // as its image.
        assertEquals("http://www.spreadservice.example/index.php/Index/share/reg/uid/1001", board.shareBean.getUrl());
        assertEquals("http://static.appsite.example/share/logo.png", board.shareBean.getImage());
        board.findViewById(R.id.ll_share_weixin).performClick();
        Harness.waitFor(() -> "分享成功".equals(Harness.toast()));
    }

    @Test
    public void notASpreader() {
        open(1002);
        Harness.waitFor(() -> "您还没有推广权限".equals(Harness.toast()));
        // Without rights, the balance stays at '0'.
        assertEquals("0", text(R.id.tv_balance));
    }
}
