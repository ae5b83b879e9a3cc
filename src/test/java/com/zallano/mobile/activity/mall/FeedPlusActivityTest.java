/*
 * Tests FeedPlusActivity, the screen that changes how many of a product's attachment a user holds,
 * against the in-memory backend from Harness. open() passes the product as JSON under the
 * "edit_feed" extra, and each test signs in a user first because the attachment is only found for
 * its owner. One test steps the count with add, reduce and save and checks the stored row; the
 * other checks that a different user gets a not-found toast.
 */
package com.zallano.mobile.activity.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FeedPlusActivityTest {
    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
    }

    /**
     * Builds product pid 6 that points at attachment 1 and serialises it with Gson; setup() takes
     * the activity through create, start and resume before it is returned.
     */
    private FeedPlusActivity open() {
        ProductInfo pen = new ProductInfo();
        pen.setPid(6);
        pen.setName("晨光 中性笔 12支装");
        pen.setAttach_id(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedPlusActivity.class)
                .putExtra("edit_feed", new Gson().toJson(pen));
        return Robolectric.buildActivity(FeedPlusActivity.class, intent).setup().get();
    }

    @Test
    public void changesTheAttachmentCount() {
        Harness.signIn(backend, 1001);
        FeedPlusActivity a = open();
        // The attachment arrives asynchronously, so the text checks below only hold once it is
        // set.
        Harness.waitFor(() -> a.attachment != null);
        assertEquals("晨光 中性笔 12支装", a.productNameText.getText().toString());
        assertEquals("笔杆刻字", a.attachmentText.getText().toString());
        assertEquals("1", a.countText.getText().toString());
        // The count starts at 1, so add, add, reduce gives 1 + 1 + 1 - 1 = 2, the value the stored
        // row must hold after save.
        a.findViewById(R.id.btn_add).performClick();
        a.findViewById(R.id.btn_add).performClick();
        a.findViewById(R.id.btn_reduce).performClick();
        a.findViewById(R.id.btn_save).performClick();
        // Waiting for the screen to finish orders the store read after the save has reached the
        // backend.
        Harness.waitFor(a::isFinishing);
        assertEquals(2, backend.store.find("mall_attachments", "aid", 1).get("count").getAsInt());
    }

    @Test
    public void anotherUsersAttachmentIsRefused() {
        // User 1002 does not own attachment 1, so loading it is refused and the screen only
        // toasts.
        Harness.signIn(backend, 1002);
        open();
        Harness.waitFor(() -> "附加项不存在".equals(Harness.toast()));
    }
}
