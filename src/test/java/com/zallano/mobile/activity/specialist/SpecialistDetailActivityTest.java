/*
 * Opens the detail screen for specialist sid 2 as a signed-in user and checks that the name and
 * description from the backend land in their text views.
 */
package com.zallano.mobile.activity.specialist;

import static org.junit.Assert.*;

import android.content.Intent;

import com.zallano.mobile.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpecialistDetailActivityTest {

    @Test
    public void showsTheSpecialist() throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialistDetailActivity.class).putExtra("sid", 2);
        SpecialistDetailActivity a = Robolectric.buildActivity(SpecialistDetailActivity.class, intent).setup().get();
        // The expected name appearing is the sign that loading finished; the description is then
        // checked without a wait of its own.
        Harness.waitFor(() -> "李老师".equals(a.nameText.getText().toString()));
        assertEquals("熟悉河南招生政策。", a.descriptionText.getText().toString());
    }
}
