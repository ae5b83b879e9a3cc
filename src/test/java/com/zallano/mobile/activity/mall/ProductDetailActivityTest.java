/*
 * Tests the product detail screen opened with a "pid" extra: a known product fills its name,
 * member price, sold count and description, and an unknown pid ends in a toast.
 */
package com.zallano.mobile.activity.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zallano.mobile.Harness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.backend();
    }

    private ProductDetailActivity open(int pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("pid", pid);
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheProduct() {
        ProductDetailActivity a = open(6);
        // productInfo is set only when the detail response arrives, so every text check waits for
        // it.
        Harness.waitFor(() -> a.productInfo != null);
        assertEquals("晨光 中性笔 12支装", a.nameText.getText().toString());
        // The member price is shown behind its label, with two decimals.
        assertEquals("会员价 ¥15.00", a.priceView.memberPriceText.getText().toString());
        assertEquals("已售540", a.sellNumText.getText().toString());
        assertEquals("考试专用，书写顺滑", a.descText.getText().toString());
    }

    @Test
    public void anUnknownProductToasts() {
        // No product has pid 404, so the screen reports that the product does not exist and sets
        // no fields.
        open(404);
        Harness.waitFor(() -> "商品不存在或已下架".equals(Harness.toast()));
    }
}
