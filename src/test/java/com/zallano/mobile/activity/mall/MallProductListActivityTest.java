/*
 * Tests the product list of one category, chosen by the "cate_id" extra: paging by pull-up, the
 * end-of-list toast, switching category from the title's drop-down panel, and opening a product.
 * page counts the pages loaded and is the signal each wait uses. Category 8 has no products and
 * checks the empty page.
 */
package com.zallano.mobile.activity.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
public class MallProductListActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    /**
     * cateId is sent as the "cate_id" extra and picks which category loads first.
     */
    private MallProductListActivity open(int cateId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallProductListActivity.class).putExtra("cate_id", cateId);
        return Robolectric.buildActivity(MallProductListActivity.class, intent).setup().get();
    }

    @Test
    public void pagesACategoryAndSwitchesCategoryFromThePanel() {
        MallProductListActivity a = open(1);
        Harness.waitFor(() -> a.page == 1);
        assertEquals("教材教辅 ▼", a.titleText.getText().toString());
        // The first page holds 4 rows; the row view built from the adapter shows the name and the
        // sold count with its label.
        assertEquals(4, a.listView.getAdapter().getCount());
        View row = a.listView.getAdapter().getView(0, null, a.listView);
        assertEquals("高考化学知识清单", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已售76", ((TextView) row.findViewById(R.id.tv_sell_num)).getText().toString());
        // The second page adds one product, so page becomes 2 and products grows from 4 to 5.
        a.scrollView.pullUp();
        Harness.waitFor(() -> a.page == 2);
        assertEquals(5, a.products.size());
        // A third pull-up finds no more items: it only toasts, and products stays at 5 with
        // nothing appended.
        a.scrollView.pullUp();
        Harness.waitFor(() -> "没有更多商品了".equals(Harness.toast()));
        assertEquals(5, a.products.size());

        // Clicking the title opens the category panel; choosing grid item 1 closes it, retitles
        // the screen and reloads from page 1. Its 2 products replace the earlier 5.
        a.titleText.performClick();
        assertEquals(View.VISIBLE, a.categoryPanel.getVisibility());
        a.categoryGridView.performItemClick(null, 1, 0);
        assertEquals(View.GONE, a.categoryPanel.getVisibility());
        assertEquals("文具用品 ▼", a.titleText.getText().toString());
        Harness.waitFor(() -> a.page == 1);
        assertEquals(2, a.products.size());
        // List position 1 maps to products.get(1), whose pid is passed on to product detail.
        a.listView.performItemClick(null, 1, 0);
        Intent detail = Harness.nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(a.products.get(1).getPid(), detail.getIntExtra("pid", 0));
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyPage() {
        // Category 8 has no products, so the empty view shows its text and the list stays empty.
        MallProductListActivity a = open(8);
        Harness.waitFor(() -> "暂时还没有商品".equals(a.emptyView.textView.getText().toString()));
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(0, a.products.size());
    }
}
