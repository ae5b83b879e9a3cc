/*
 * Tests the generic text-entry screen, which takes its title, hint, target URL and field names
 * from intent extras. Setup opens it as a feedback form for user 1002 whose content field is
 * fb_content. The tests check three cases: an empty send only toasts, a filled send stores the
 * text and returns it as the content result, and a server refusal toasts without closing the
 * screen.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
public class CmEditTextActivityTest {
    Backend backend;
    CmEditTextActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1002);
        // The cname extra names the field the text is posted under; the feedbacks table is later
        // searched by that fb_content field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CmEditTextActivity.class)
                .putExtra("ptitle", "意见反馈").putExtra("url", "https://www.service.example/API/index.php?r=setting/feedback")
                .putExtra("iname", "pid").putExtra("idvalue", 7).putExtra("cname", "fb_content")
                .putExtra("hint", "写下你的建议").putExtra("dcvalue", "");
        activity = Robolectric.buildActivity(CmEditTextActivity.class, intent).setup().get();
    }

    @Test
    public void submitsToTheGivenUrlAndReturnsTheText() {
        assertEquals("意见反馈", activity.titleText.getText().toString());
        assertEquals("写下你的建议", activity.contentEdit.getHint().toString());
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("内容不能为空", Harness.toast());

        activity.contentEdit.setText("页面加载慢");
        activity.findViewById(R.id.btn_send).performClick();
        Harness.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("页面加载慢", shadowOf(activity).getResultIntent().getStringExtra("content"));
        // Exactly one feedbacks row holds the text, so one tap stored the feedback once.
        assertEquals(1, backend.store.where("feedbacks", f -> f.get("fb_content").getAsString().equals("页面加载慢")).size());
    }

    @Test
    public void aRefusalToastsAndKeepsTheScreen() {
        // This endpoint answers with a refusal, so its message 不在黑名单中 is toasted and the screen
        // stays open with no result.
        activity.url = "https://www.service.example/API/index.php?r=userBlack/delete";
        activity.contentEdit.setText("x");
        activity.findViewById(R.id.btn_send).performClick();
        Harness.waitFor(() -> "不在黑名单中".equals(Harness.toast()));
        assertFalse(activity.isFinishing());
    }
}
