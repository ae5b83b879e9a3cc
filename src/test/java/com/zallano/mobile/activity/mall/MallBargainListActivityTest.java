/*
 * Tests the bargain list screen: it loads the two seeded bargains, a tap opens product detail with
 * that bargain's pid, and after the backing table is emptied a pull-down refresh shows the empty
 * view with its message.
 */
package com.zallano.mobile.activity.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MallBargainListActivityTest {

    @Test
    public void listsBargainsOpensOneAndShowsEmptyAfterPull() throws Exception {
        Backend backend = Harness.backend();
        MallBargainListActivity a = Robolectric.buildActivity(MallBargainListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallBargainListActivity.class)).setup().get();
        Harness.waitFor(() -> a.bargains.size() == 2);
        assertEquals("学习平板 护眼版", a.bargains.get(0).getName());
        assertEquals(2, a.listView.getAdapter().getCount());
        // Position 0 is the first bargain, whose product id 8 travels as the "pid" extra.
        a.listView.performItemClick(null, 0, 0);
        Intent detail = Harness.nextStarted();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("pid", 0));

        // The table is cleared in place, so the refresh returns nothing; for bargains to become
        // empty the refreshed result must replace the list rather than be appended to it.
        backend.store.table("mall_bargains").clear();
        a.scrollView.pullDown();
        Harness.waitFor(() -> a.bargains.isEmpty());
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals("暂时还没有砍价商品", a.emptyView.textView.getText().toString());
    }
}
