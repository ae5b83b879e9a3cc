/*
 * Opens the mall tab of MainActivity, whose fragment is a ProfessionFragment under the tag
 * mallFragment, and checks its category filter and the tap that opens a profession.
 */
package app.main;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.GridView;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfessionFragmentTest {
    ProfessionFragment tab;

    @Test
    public void listsCategoriesFiltersByTypeAndOpensAProfession() throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mall_wrap).performClick();
        // The fragment may not exist right after the tab click, so the lookup is retried inside
        // the wait until it is there and its first load of 4 is in.
        Harness.waitFor(() -> (tab = (ProfessionFragment) main.getSupportFragmentManager().findFragmentByTag("mallFragment")) != null
                && tab.professions.size() == 4);
        assertEquals(7, tab.categoryListView.getAdapter().getCount());
        tab.categoryListView.performItemClick(null, 4, 4);
        Harness.waitFor(() -> tab.professions.size() == 1);
        assertEquals("计算机类", tab.professions.get(0).getName());
        // Builds row 0 by hand through the adapter so its inner grid can be clicked; grid item 1
        // is expected to open pid 11.
        View row = tab.professionAdapter.getView(0, null, tab.listView);
        ((GridView) row.findViewById(R.id.gv_profession)).performItemClick(null, 1, 1);
        assertEquals(11, Harness.nextStarted().getIntExtra("pid", 0));
        tab.categoryListView.performItemClick(null, 5, 5);
        Harness.waitFor(() -> tab.emptyView.getVisibility() == View.VISIBLE);
        tab.categoryListView.performItemClick(null, 0, 0);
        Harness.waitFor(() -> tab.professions.size() == 4);
    }
}
