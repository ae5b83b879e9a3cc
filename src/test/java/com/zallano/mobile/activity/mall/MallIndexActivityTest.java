/*
 * Tests the mall home screen against the seeded backend: products, the recommended "like" grid,
 * the category list and the hot search words saved into AppPreferences. A click on the first
 * banner page opens product detail for pid 1. After every product's recommend flag is set to 0, a
 * pull-down refresh must hide the like section.
 */
package com.zallano.mobile.activity.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zallano.mobile.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.social.AppPreferences;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MallIndexActivityTest {

    @Test
    public void showsTheMallIndexAndOpensABanner() throws Exception {
        Backend backend = Harness.backend();
        MallIndexActivity a = Robolectric.buildActivity(MallIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallIndexActivity.class)).setup().get();
        // productList filling up marks that the index data has arrived, and the assertions that
        // follow depend on that.
        Harness.waitFor(() -> a.productList.size() == 2);
        assertEquals(3, a.likeGridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.likeLayout.getVisibility());
        assertEquals(2, a.categoryListView.getAdapter().getCount());
        assertEquals("五年高考,中性笔,错题本", AppPreferences.getInstance().getMallSearchHot());
        // The banner's first child is taken as its pager, and the pager's first page is the view
        // clicked.
        ViewGroup pager = (ViewGroup) a.banner.getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent detail = Harness.nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("pid", 0));

        // With recommend 0 on every product the refresh finds nothing to recommend, so likeLayout
        // turns GONE.
        backend.store.table("products").forEach(p -> p.addProperty("recommend", 0));
        a.scrollView.pullDown();
        Harness.waitFor(() -> a.likeLayout.getVisibility() == View.GONE);
    }
}
