/*
 * Tests the gift-pack detail screen opened with a "product_id" extra. It shows the title, the
 * price, the list of items and a bought marker that follows the signed-in user's paid orders, and
 * a pull-down reload picks up an order added after opening. The second test checks that failure
 * callbacks, including one fired from a background thread, end in a toast.
 */
package com.zallano.mobile.activity.mall.pack;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.mall.pack.listener.MallPackDetailRequestCallback;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MallPackDetailActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    private MallPackDetailActivity open(int productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallPackDetailActivity.class).putExtra("product_id", productId);
        return Robolectric.buildActivity(MallPackDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePackAndWhetherItWasBought() {
        // User 1002 has no paid order for pack 9 when the screen opens, so the bought marker
        // starts GONE.
        Harness.signIn(backend, 1002);
        MallPackDetailActivity a = open(9);
        Harness.waitFor(() -> a.packInfo != null);
        assertEquals("高考冲刺礼包", a.titleText.getText().toString());
        assertEquals("¥199.00", a.priceView.priceText.getText().toString());
        assertEquals(2, a.listView.getAdapter().getCount());
        assertEquals(View.GONE, a.buyStateText.getVisibility());

        // Adds a paid order (pay_status 1) by user 1002 for pack 9, keyed on order_id; only the
        // pull-down reload makes the marker visible.
        JsonObject order = new JsonObject();
        order.addProperty("uid", 1002);
        order.addProperty("pid", 9);
        order.addProperty("pay_status", 1);
        backend.store.insert("mall_orders", "order_id", order);
        a.scrollView.pullDown();
        Harness.waitFor(() -> a.buyStateText.getVisibility() == View.VISIBLE);
    }

    @Test
    public void failuresToastOnTheMainThread() throws Exception {
        // Pack 99 does not exist, so the first load fails with a toast and no sign-in is needed.
        MallPackDetailActivity a = open(99);
        Harness.waitFor(() -> "礼包不存在".equals(Harness.toast()));
        // onFailure is called from a plain thread, as a network callback would be; join() ensures
        // it has returned, and the toast appearing shows the callback hands its message to the
        // main thread.
        Thread okHttp = new Thread(() -> new MallPackDetailRequestCallback(a).onFailure("200", "网络连接失败"));
        okHttp.start();
        okHttp.join();
        Harness.waitFor(() -> "网络连接失败".equals(Harness.toast()));
    }
}
