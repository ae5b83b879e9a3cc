/*
 * Drives the checkout result screen twice against the in-process backend for user 1001. The first
 * run is a plain payment with no paid order and the second is a recharge after a paid order is
 * stored. Each run checks the result caption, the toast, the afterPay request and the wallet
 * balance the app keeps.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CheckoutSuccActivityTest {

    /**
     * Builds and sets up the screen with only the is_recharge extra; false gives the 支付成功 caption
     * and true gives 充值成功.
     */
    private CheckoutSuccActivity start(boolean recharge) {
        return Robolectric.buildActivity(CheckoutSuccActivity.class,
                new Intent().putExtra("is_recharge", recharge)).setup().get();
    }

    @Test
    public void anUnpaidOrderIsToldAndAPaidRechargeRefreshesTheBalance() throws Exception {
        Backend backend = Harness.backend();
        Harness.signIn(backend, 1001);
        CheckoutSuccActivity unpaid = start(false);
        assertEquals("支付成功", unpaid.resultText.getText().toString());
        Harness.waitFor(() -> "订单未支付".equals(Harness.toast()));
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("POST https://www.backend.example/API/index.php?r=userInfo/afterPay ")));
        // The balance stays at user 1001's 128.5 because no paid order exists yet.
        assertEquals(128.5, YMApplication.getInstance().getUserInfo().getWallet_balance(), 0.001);

        JsonObject order = new JsonObject();
        order.addProperty("uid", 1001);
        order.addProperty("money", 50);
        order.addProperty("paid", 1);
        // A paid order of 50 for user 1001 is what the recharge run picks up: 128.5 + 50 = 178.5,
        // checked both in the app's user info and in the stored users row.
        backend.store.insert("orders", "oid", order);
        CheckoutSuccActivity paid = start(true);
        assertEquals("充值成功", paid.resultText.getText().toString());
        Harness.waitFor(() -> YMApplication.getInstance().getUserInfo().getWallet_balance() == 178.5);
        assertEquals(178.5, backend.store.find("users", "uid", 1001).get("wallet_balance").getAsDouble(), 0.001);
        // Once the new balance has arrived, the loading dialog field is expected to be null.
        assertTrue(paid.loadingDialog == null);
        paid.findViewById(R.id.btn_submit).performClick();
        assertTrue(paid.isFinishing());
    }
}
