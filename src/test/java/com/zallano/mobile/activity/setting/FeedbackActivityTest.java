/*
 * Sends feedback as signed-in uid 1001. Empty text is refused with the feedback_not_empty string.
 * Filled text ends with the success string, a finished activity and a row in the backend's
 * feedbacks table.
 */
package com.zallano.mobile.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    Backend backend;
    FeedbackActivity activity;

    /**
     * The backend and signed-in user exist before the activity is built, so its setup already runs
     * as uid 1001.
     */
    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1001);
        activity = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
    }

    @Test
    public void emptyTextToastsAndTextIsStored() {
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(activity.getString(R.string.feedback_not_empty), Harness.toast());
        assertFalse(activity.isFinishing());

        activity.feedbackEdit.setText("希望能按分数筛选学校");
        activity.findViewById(R.id.btn_send).performClick();
        // The send completes asynchronously here, hence the wait on isFinishing before the success
        // toast is read.
        Harness.waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.feedback_success), Harness.toast());
        // Filtering by uid 1001 picks this user's rows; the first one must hold the text just
        // typed.
        List<JsonObject> mine = backend.store.where("feedbacks", f -> f.get("uid").getAsInt() == 1001);
        assertEquals("希望能按分数筛选学校", mine.get(0).get("fb_content").getAsString());
    }
}
