/*
 * Tests the mall search screen: the hot-word panel built from AppPreferences, the toast for an
 * empty search, searching by hot word and by typed text, and the "keyword" extra, which searches
 * as soon as the screen opens. setUp stores two hot words before any screen is built, so the panel
 * has exactly two children.
 */
package com.zallano.mobile.activity.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.social.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MallSearchActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.backend();
        // AppPreferences must be initialised before getInstance() is used to store the hot words.
        AppPreferences.init(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().setMallSearchHot("五年高考,中性笔");
    }

    private MallSearchActivity open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallSearchActivity.class);
        // A null keyword leaves the extra absent, so the screen opens on the hot-word panel with
        // no search run.
        return Robolectric.buildActivity(MallSearchActivity.class, keyword == null ? intent : intent.putExtra("keyword", keyword)).setup().get();
    }

    @Test
    public void searchesByHotWordAndByTypedKeyword() {
        MallSearchActivity a = open(null);
        assertEquals(View.VISIBLE, a.hotLayout.getVisibility());
        assertEquals(2, a.hotWordsLayout.getChildCount());
        // With nothing typed the search button only toasts and runs no query.
        a.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", Harness.toast());

        // Child 1 is the second hot word; clicking it runs that search, hides the hot panel and
        // yields a single product.
        a.hotWordsLayout.getChildAt(1).performClick();
        Harness.waitFor(() -> a.page == 1);
        assertEquals(View.GONE, a.hotLayout.getVisibility());
        assertEquals("晨光 中性笔 12支装", a.products.get(0).getName());
        assertEquals(1, a.listView.getAdapter().getCount());

        // Typed text with no matches leaves products empty and shows the no-result message in the
        // empty view.
        a.searchInput.setText("没有这种商品");
        a.findViewById(R.id.tv_search).performClick();
        Harness.waitFor(() -> "没有找到相关商品".equals(a.emptyView.textView.getText().toString()));
        assertEquals(0, a.products.size());
    }

    @Test
    public void aBrandKeywordSearchesOnOpen() {
        // The keyword extra is copied into the input and searched straight away, returning 2
        // products.
        MallSearchActivity a = open("得力");
        Harness.waitFor(() -> a.page == 1);
        assertEquals("得力", a.searchInput.getText().toString());
        assertEquals(2, a.products.size());
    }
}
