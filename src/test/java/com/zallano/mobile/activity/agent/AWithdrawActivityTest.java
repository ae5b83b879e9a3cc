/*
 * Checks the withdraw screen for an agent and a non-agent. For user 1001 the opening check fills
 * the form with the coin total and a prefilled account and name. Submitting validates the account,
 * then the name, and a good submit stores a withdraw over the user's bills and returns RESULT_OK,
 * after which a reopened screen shows nothing left. For user 1002 the check fails and the form
 * stays hidden.
 */
package com.zallano.mobile.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AWithdrawActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    /**
     * Signs the given user in before building the screen, so its opening request is made as that
     * user.
     */
    private AWithdrawActivity open(int uid) {
        Harness.signIn(backend, uid);
        return Robolectric.buildActivity(AWithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AWithdrawActivity.class)).setup().get();
    }

    /**
     * Sets both fields and submits; the wait lets the answer arrive and requires the expected
     * toast to be the latest one.
     */
    private void submit(AWithdrawActivity activity, String account, String name, String expectedToast) {
        activity.accountEdit.setText(account);
        activity.nameEdit.setText(name);
        activity.findViewById(R.id.btn_withdraw).performClick();
        Harness.waitFor(() -> expectedToast.equals(Harness.toast()));
    }

    @Test
    public void checkFillsTheFormAndCreateSpendsTheBills() {
        AWithdrawActivity activity = open(1001);
        Harness.waitFor(() -> activity.wrapLayout.getVisibility() == View.VISIBLE);
        assertEquals("300", activity.coinText.getText().toString());
        assertEquals("13800000001", activity.accountEdit.getText().toString());
        assertEquals("小明", activity.nameEdit.getText().toString());

        submit(activity, "", "小明", "请输入支付宝账号");
        submit(activity, "xm@example.com", "", "请输入支付宝账号姓名");
        submit(activity, "xm@example.com", "小明", "提交成功，所填写金额会在1~2个工作日内打入指定账户");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new record is expected under wid 4, holding the 300 as money, bills 1 and 2 and the
        // submitted account.
        JsonObject stored = backend.store.find("withdraws", "wid", 4);
        assertEquals("300", stored.get("money").getAsString());
        assertEquals("1,2", stored.get("bill_ids").getAsString());
        assertEquals("xm@example.com", stored.get("pay_account").getAsString());

        AWithdrawActivity again = open(1001);
        Harness.waitFor(() -> again.wrapLayout.getVisibility() == View.VISIBLE);
        assertEquals("0", again.coinText.getText().toString());
        assertEquals("xm@example.com", again.accountEdit.getText().toString());
        // With 0 left the submit is refused by toast and the screen stays open.
        submit(again, "xm@example.com", "小明", "暂无可提现金额");
        assertFalse(again.isFinishing());
    }

    @Test
    public void failedCheckKeepsTheFormHidden() {
        AWithdrawActivity activity = open(1002);
        Harness.waitFor(() -> "不是代理商".equals(Harness.toast()));
        assertEquals(View.GONE, activity.wrapLayout.getVisibility());
    }
}
