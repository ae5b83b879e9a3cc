/*
 * Tests the gift-pack index: two seeded packs and the top description load, a pull-down refresh
 * ends with the same two packs and not duplicates, and a tap opens pack detail with that pack's
 * product id.
 */
package com.zallano.mobile.activity.mall.pack;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zallano.mobile.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MallPackIndexActivityTest {

    @Test
    public void listsPacksAndOpensOne() throws Exception {
        Harness.backend();
        MallPackIndexActivity a = Robolectric.buildActivity(MallPackIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallPackIndexActivity.class)).setup().get();
        Harness.waitFor(() -> a.packs.size() == 2);
        assertEquals("礼包商品均为正品，下单后48小时内发货", a.topDescText.getText().toString());
        assertEquals(2, a.listView.getAdapter().getCount());
        // The wait needs both size 2 and refreshing stopped, because a refresh that appended would
        // leave 4 packs.
        a.scrollView.pullDown();
        Harness.waitFor(() -> a.packs.size() == 2 && !a.scrollView.isRefreshing());
        // Position 1 is the second pack, whose product id 10 is passed as "product_id".
        a.listView.performItemClick(null, 1, 0);
        Intent detail = Harness.nextStarted();
        assertEquals(MallPackDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(10, detail.getIntExtra("product_id", 0));
    }
}
