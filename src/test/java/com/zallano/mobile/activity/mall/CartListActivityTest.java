/*
 * Tests the cart screen, which reads and writes the cart list kept in AppPreferences. setUp stores
 * two selected products: a pen at 18 with count 2 and an attachment, and a book at 59 with count
 * 1. Row buttons change counts, selection and membership in that stored list, and the total line
 * follows the selected items. The product name opens the product page, and the attachment link
 * opens the attachment editor with the product as JSON.
 */
package com.zallano.mobile.activity.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ProductInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.social.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class CartListActivityTest {
    CartListActivity a;

    @Before
    public void setUp() throws Exception {
        // The backend is created before AppPreferences is initialized and the cart is stored, and
        // the screen is built only after the cart is in place, so it reads these two products.
        Harness.backend();
        AppPreferences.init(RuntimeEnvironment.getApplication());
        Gson gson = new Gson();
        ProductInfo pen = gson.fromJson("{\"pid\":6,\"name\":\"晨光 中性笔 12支装\",\"price\":18,\"count\":2,\"attach_id\":1,\"cart_select\":true}", ProductInfo.class);
        ProductInfo book = gson.fromJson("{\"pid\":1,\"name\":\"得力 五年高考三年模拟 数学\",\"price\":59,\"count\":1,\"cart_select\":true}", ProductInfo.class);
        AppPreferences.getInstance().setCartList(Arrays.asList(pen, book));
        a = Robolectric.buildActivity(CartListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CartListActivity.class)).setup().get();
    }

    /**
     * Builds a fresh row view from the adapter for each call, so it reflects the cart as it is
     * after the previous click.
     */
    private View row(int position) {
        ListView list = a.listView;
        return list.getAdapter().getView(position, null, list);
    }

    private List<ProductInfo> stored() {
        return AppPreferences.getInstance().getCartList();
    }

    @Test
    public void editsTheStoredCartAndTotalsTheSelection() {
        assertEquals(2, a.listView.getAdapter().getCount());
        // Both items are selected: 18 × 2 + 59 × 1 = 95, shown with two decimals.
        assertEquals("合计：¥95.00", a.totalText.getText().toString());
        row(1).findViewById(R.id.btn_add).performClick();
        assertEquals(2, stored().get(1).getCount());
        // The book's count goes 1 → 2 with add, then 2 → 1 → 1 with two reduces, so its count
        // never drops below 1.
        row(1).findViewById(R.id.btn_reduce).performClick();
        row(1).findViewById(R.id.btn_reduce).performClick();
        assertEquals(1, stored().get(1).getCount());
        // Deselecting the pen drops its 36 from the total, leaving 59.
        row(0).findViewById(R.id.iv_select).performClick();
        assertEquals(false, stored().get(0).isCart_select());
        assertEquals("合计：¥59.00", a.totalText.getText().toString());
        // Deleting row 0 removes the pen, and the book moves up to row 0, so the second delete
        // empties the cart and the empty text replaces the list.
        row(0).findViewById(R.id.btn_delete).performClick();
        row(0).findViewById(R.id.btn_delete).performClick();
        assertEquals(0, stored().size());
        assertEquals(View.VISIBLE, a.emptyText.getVisibility());
        assertEquals(View.GONE, a.listView.getVisibility());
    }

    @Test
    public void opensTheProductInfoAndTheAttachmentEditor() {
        // Only the pen has attach_id, so only its row shows the attachment link.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.tv_attach_edit).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.tv_attach_edit).getVisibility());
        row(1).findViewById(R.id.tv_name).performClick();
        Intent info = Harness.nextStarted();
        assertEquals(ProductInfoActivity.class.getName(), info.getComponent().getClassName());
        ProductInfoActivity shown = Robolectric.buildActivity(ProductInfoActivity.class, info).setup().get();
        Harness.waitFor(() -> shown.productInfo != null);
        assertEquals("已售320", shown.sellNumText.getText().toString());
        assertEquals("¥59.00", shown.priceView.priceText.getText().toString());
        row(0).findViewById(R.id.tv_attach_edit).performClick();
        Intent feed = Harness.nextStarted();
        assertEquals(FeedPlusActivity.class.getName(), feed.getComponent().getClassName());
        // The editor receives the whole product as JSON under edit_feed, and decoding it gives
        // back pid 6.
        assertEquals(6, new Gson().fromJson(feed.getStringExtra("edit_feed"), ProductInfo.class).getPid());
    }
}
