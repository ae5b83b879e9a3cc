/*
 * Tests AgentIndexActivity against the backend that Harness supplies. Each test signs a user in by
 * uid, builds the activity, and waits for the load to finish before reading TextViews by id. One
 * test checks the referral and bill statistics, checks that a bill inserted into the store shows
 * after a pull-down refresh, and checks that the list, copy, image and withdraw buttons start the
 * right screens or fill the clipboard. Another adds spreaders through the dialog and checks the
 * toast for each outcome; the last checks that a user who is not an agent gets a toast and a zero
 * balance.
 */
package com.zallano.mobile.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.common.WebCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AgentIndexActivityTest {
    /**
     * The store that each test seeds and later inspects; a fresh Harness.backend() replaces it
     * before every test.
     */
    Backend backend;
    AgentIndexActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    /**
     * Reads any TextView's current text, so assertions can compare plain strings such as "350".
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sign-in comes before building, so the load started during setup is made for that uid.
     */
    private void open(int uid) {
        Harness.signIn(backend, uid);
        activity = Robolectric.buildActivity(AgentIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentIndexActivity.class)).setup().get();
    }

    @Test
    public void statsFromReferralsAndBillsReloadOnPullAndOpenTheLists() {
        open(1001);
        // The balance reaching 350 is the sign that the load finished; the other fields are then
        // read without waiting.
        Harness.waitFor(() -> text(R.id.tv_balance).equals("350"));
        assertEquals("3", text(R.id.tv_rec_num));
        assertEquals("2", text(R.id.tv_arrive_num));
        assertEquals("1", text(R.id.tv_pay_num));
        assertEquals("2", text(R.id.tv_self_num));
        assertEquals("1", text(R.id.tv_spreader_rec_num));
        assertEquals("2", text(R.id.tv_refund_num));
        assertEquals("【其中 300 元可提现】", text(R.id.tv_withdraw));

        // An agent bill of 40 with wid 0 must raise the balance from 350 to 390 after a refresh:
        // 350 + 40.
        JsonObject bill = new JsonObject();
        bill.addProperty("uid", 1001);
        bill.addProperty("role", "agent");
        bill.addProperty("money", 40);
        bill.addProperty("wid", 0);
        backend.store.insert("bills", "bill_id", bill);
        activity.scrollWrap.pullDown();
        Harness.waitFor(() -> text(R.id.tv_balance).equals("390"));
        // The refresh state must be cleared once the reload lands, so a refresh that never ends
        // fails here.
        assertFalse(activity.scrollWrap.isRefreshing());

        activity.findViewById(R.id.rl_spreader_num).performClick();
        Intent web = Harness.nextStarted();
        assertEquals(WebCommonActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("推广权限人列表", web.getStringExtra("web_title"));
        // The page URL embeds the current token and the uid, so it differs with each sign-in.
        assertEquals("https://www.agent-service.example/index.php/Index/agent/userPromotion/token/"
                + YMApplication.getInstance().getToken() + "/uid/1001", web.getStringExtra("web_url"));

        activity.findViewById(R.id.btn_txt_copy).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts shareUrl in the clipboard's first item; the suffix check ties that URL to uid
        // 1001.
        assertEquals(activity.shareUrl, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(activity.shareUrl.endsWith("/agent/1001"));
        assertEquals("复制成功", Harness.toast());
        activity.findViewById(R.id.btn_img_show).performClick();
        // The image button passes the same shareUrl under the "url" extra, which is the extra
        // AgentImageActivity is opened with in its own test.
        assertEquals(activity.shareUrl, Harness.nextStarted().getStringExtra("url"));

        activity.findViewById(R.id.btn_balance_ti).performClick();
        Intent withdraw = Harness.nextStarted();
        assertEquals(AWithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // After RESULT_OK comes back from the withdraw screen, the withdrawable amount must read
        // 0; this is checked without waiting.
        shadowOf(activity).receiveResult(withdraw, Activity.RESULT_OK, null);
        assertEquals("【其中 0 元可提现】", text(R.id.tv_withdraw));
    }

    /**
     * Opens the add dialog, types the phone, confirms, and waits for the expected toast; the
     * dialog is dismissed so that each call starts from a new one.
     */
    private void addSpreader(String phone, String expectedToast) {
        activity.findViewById(R.id.btn_add_spreader).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(phone);
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        Harness.waitFor(() -> expectedToast.equals(Harness.toast()));
        dialog.dismiss();
    }

    @Test
    public void addSpreaderGrantsTheRightAndCountsIt() {
        open(1001);
        Harness.waitFor(() -> text(R.id.tv_balance).equals("350"));
        assertEquals("0", text(R.id.tv_spreader_num));
        // Adding the phone of uid 1002 sets users.is_spreader to 1 and writes a spreaders row
        // whose agent_uid is 1001.
        addSpreader("13800000002", "添加成功");
        assertEquals("1", text(R.id.tv_spreader_num));
        assertEquals(1, backend.store.find("users", "uid", 1002).get("is_spreader").getAsInt());
        assertEquals(1001, backend.store.find("spreaders", "uid", 1002).get("agent_uid").getAsInt());

        // A duplicate, an unregistered number and a too-short number each get their own toast, and
        // the count must stay at 1.
        addSpreader("13800000002", "该用户已有推广权限");
        addSpreader("13900000000", "该手机号未注册");
        addSpreader("1380000", "请输入正确的手机号");
        assertEquals("1", text(R.id.tv_spreader_num));
        // The count is still 1 after a server reload, so the local increment agrees with the
        // stored state.
        activity.scrollWrap.pullDown();
        Harness.waitFor(() -> !activity.scrollWrap.isRefreshing());
        assertEquals("1", text(R.id.tv_spreader_num));
    }

    @Test
    public void notAnAgent() {
        open(1002);
        // For uid 1002 the load ends with the not-an-agent toast, and the balance keeps its
        // initial 0.
        Harness.waitFor(() -> "不是代理商".equals(Harness.toast()));
        assertEquals("0", text(R.id.tv_balance));
    }
}
