/*
 * Opens the node detail screen through IntentNavigator and builds it from the intent the navigator
 * started. It checks the title and the two rows loaded for the school introduction. Tapping a row
 * picture must open PhotoShowActivity, with the picture list stored in AppPreferences. A
 * pull-to-refresh must send a new pageInfo/detail request and leave the screen open.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.social.AppPreferences;
import app.util.IntentNavigator;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NodeDetailActivityTest {

    @Test
    public void showsTheSchoolDescriptionOpensItsPictureAndReloadsOnPull() throws Exception {
        Backend backend = Harness.backend();
        // A bare Activity serves as the caller, and Harness.nextStarted then yields the intent the
        // navigator fired, so the screen gets the same extras the app passes.
        IntentNavigator.openNodeDetailByType(Robolectric.buildActivity(Activity.class).setup().get(), 1, 1, "学校简介");
        NodeDetailActivity activity = Robolectric.buildActivity(NodeDetailActivity.class, Harness.nextStarted()).setup().get();
        assertEquals("学校简介", activity.titleView.getText().toString());
        Harness.waitFor(() -> activity.listView.getAdapter().getCount() == 2);
        View row = activity.adapter.getView(0, null, activity.listView);
        assertEquals("学校简介", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("学校创办于1958年，设有六个二级学院。", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        ((ViewGroup) row.findViewById(R.id.ll_images)).getChildAt(0).performClick();
        assertEquals(PhotoShowActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        // The row's picture list is saved in AppPreferences before the viewer opens; here it holds
        // a single image.
        assertEquals("[school/intro_1.png]", AppPreferences.getInstance().getNodeImages().toString());

        // Only requests logged after this index count, so the first load cannot satisfy the
        // refresh check.
        int asked = backend.log.size();
        activity.scrollView.pullDown();
        Harness.waitFor(() -> !activity.scrollView.isRefreshing());
        assertTrue(backend.log.subList(asked, backend.log.size()).toString().contains("r=pageInfo/detail"));
        assertFalse(activity.isFinishing());
    }
}
