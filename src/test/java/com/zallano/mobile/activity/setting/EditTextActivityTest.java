/*
 * Checks that the text-entry screen refuses empty input with the 'content cannot be empty' toast
 * and stays open. Typed text is then returned to the caller with RESULT_OK as the content extra.
 * No user is signed in and no backend is involved.
 */
package com.zallano.mobile.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditTextActivityTest {

    @Test
    public void returnsTheTextAndRefusesAnEmptyOne() {
        EditTextActivity activity = Robolectric.buildActivity(EditTextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditTextActivity.class)).setup().get();
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("内容不能为空", Harness.toast());
        // An empty send must not finish, so the caller gets no result for it.
        assertFalse(activity.isFinishing());
        activity.feedbackEdit.setText("补充说明");
        activity.findViewById(R.id.btn_send).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is read through the shadow because Activity has no public getter for the
        // result code or result intent it was given.
        assertEquals("补充说明", shadowOf(activity).getResultIntent().getStringExtra("content"));
    }
}
