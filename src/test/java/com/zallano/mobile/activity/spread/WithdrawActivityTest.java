/*
 * Tests the withdrawal form: the check that fills in the withdrawable amount and validation of the
 * payout account and holder name. It also covers a refusal when the amount changed behind the form
 * and a successful submission stored as a withdrawals row. A user without rights fails the check.
 */
package com.zallano.mobile.activity.spread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.widget.dialog.KefuDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    Backend backend;
    WithdrawActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    private void open(int uid) {
        Harness.signIn(backend, uid);
        activity = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)).setup().get();
    }

    /**
     * Fills both inputs, presses the button and waits only for the given toast, so each call must
     * name the toast its case ends with.
     */
    private void submit(String account, String name, String expectedToast) {
        activity.accountInput.setText(account);
        activity.nameInput.setText(name);
        activity.findViewById(R.id.btn_withdraw).performClick();
        Harness.waitFor(() -> expectedToast.equals(Harness.toast()));
    }

    @Test
    public void checkFillsTheFormAndCreateStoresAPendingWithdrawal() {
        open(1001);
        // The form wrapper becomes visible once the check succeeds, and 50 is uid 1001's
        // withdrawable amount.
        Harness.waitFor(() -> activity.wrapLayout.getVisibility() == View.VISIBLE);
        assertEquals("50", activity.coinText.getText().toString());
        assertEquals("", activity.accountInput.getText().toString());

        // The account is checked before the name, so an empty account is reported even when the
        // name is empty too.
        submit("", "", "请输入支付宝账号");
        submit("xm@example.com", "", "请输入支付宝账号姓名");
        // Changing bill 7 after the form was filled makes the submit fail with the 'amount
        // changed, re-enter' toast.
        backend.store.find("bills", "bill_id", 7).addProperty("wid", 2);
        submit("xm@example.com", "小明", "可提现金额已变化，请重新进入提现页面");

        // Reopening runs the check again, which now yields 40: the earlier 50 minus bill 7's 10.
        open(1001);
        Harness.waitFor(() -> "40".equals(activity.coinText.getText().toString()));
        submit("xm@example.com", "小明", "提交成功，所填写金额会在1~2个工作日内打入指定账户");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        JsonObject stored = backend.store.find("withdraws", "wid", 4);
        assertEquals("40", stored.get("money").getAsString());
        // The new withdrawal gets wid 4 and records 40 against bills 5 and 6, since bill 7 is
        // already tied to withdrawal 2.
        assertEquals("5,6", stored.get("bill_ids").getAsString());
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("POST https://www.spreadservice.example/API/index.php?r=spreader/withdrawCreate ")));
    }

    @Test
    public void failedCheckAndCustomerService() {
        open(1003);
        Harness.waitFor(() -> "您还没有推广权限".equals(Harness.toast()));
        // A failed check keeps the form hidden, but the customer-service link still opens its
        // dialog.
        assertEquals(View.GONE, activity.wrapLayout.getVisibility());
        activity.kefuText.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof KefuDialog);
    }
}
