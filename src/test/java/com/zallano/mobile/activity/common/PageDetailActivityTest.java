/*
 * Tests the page detail screen opened by IntentNavigator either by numeric page id or by a text
 * mark. Each case starts the navigator from a plain caller and builds the screen from the intent
 * it fired. The cases check the loaded rows, a hidden title on a row without one, and a toast with
 * an empty page list for an unknown mark.
 */
package com.zallano.mobile.activity.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.IntentNavigator;

@RunWith(RobolectricTestRunner.class)
public class PageDetailActivityTest {
    Activity caller;

    @Before
    public void setUp() throws Exception {
        // The screens load their pages from this backend, and no sign-in is needed for them.
        Harness.backend();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds the screen from the latest intent the navigator started, so each call to open must
     * follow exactly one navigator call.
     */
    private PageDetailActivity open() {
        return Robolectric.buildActivity(PageDetailActivity.class, Harness.nextStarted()).setup().get();
    }

    @Test
    public void aPageOpensByIdOrByMark() {
        IntentNavigator.openPageDetailById(caller, 1, "报考指南");
        PageDetailActivity byId = open();
        assertEquals("报考指南", byId.titleView.getText().toString());
        Harness.waitFor(() -> byId.listView.getAdapter().getCount() == 2);
        assertEquals("所需材料", byId.pages.get(1).getTitle());

        IntentNavigator.openPageDetailByMark(caller, "about_us", "关于我们");
        PageDetailActivity byMark = open();
        Harness.waitFor(() -> byMark.listView.getAdapter().getCount() == 1);
        View row = byMark.adapter.getView(0, null, byMark.listView);
        // The page opened by mark shows no row title: its title view is GONE while the content
        // still shows.
        assertEquals(View.GONE, row.findViewById(R.id.tv_title).getVisibility());
        assertEquals("我们为学生提供选校和选专业的参考。", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void anUnknownPageIsTold() {
        IntentNavigator.openPageDetailByMark(caller, "no_such_page", "");
        PageDetailActivity activity = open();
        Harness.waitFor(() -> "页面不存在".equals(Harness.toast()));
        // The page list stays empty after the failed load.
        assertEquals(0, activity.pages.size());
    }
}
