/*
 * Covers the home tab's school list: the default province query without filters, paging by pull-up
 * until the server has no more, the pull-down reset, the search and school screens, and the city,
 * finance and type filters. setUp signs in user 1001 on a reset Backend, opens the home tab and
 * waits for the first page of 4, and lastQuery then reads the filters back from the Backend's
 * request log.
 */
package app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.activity.school.SchoolSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.widget.dialog.OptionPickerDialog;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SchoolListFragmentTest {
    Backend backend;
    MainActivity main;
    SchoolListFragment tab;

    @Before
    public void setUp() throws Exception {
        backend = Harness.backend();
        Harness.signIn(backend, 1001);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_home_wrap).performClick();
        // The fragment is looked up again on each poll, since it may not exist right after the
        // click.
        Harness.waitFor(() -> (tab = (SchoolListFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment")) != null
                && tab.schools.size() == 4);
    }

    private String lastQuery() {
        // Keeps the last logged school/index request and yields an empty string if none was
        // logged, so a negative check on it also passes then.
        return backend.log.stream().filter(l -> l.contains("r=school/index")).reduce("", (a, b) -> b);
    }

    /**
     * Taps a filter bar and then an option in the dialog that tap opened; the tap must show an
     * OptionPickerDialog or the cast fails.
     */
    private void pick(int viewId, int position) {
        tab.getView().findViewById(viewId).performClick();
        ((OptionPickerDialog) ShadowDialog.getLatestDialog()).optionList.performItemClick(null, position, position);
    }

    @Test
    public void listsTheProvincePagedRefreshesAndOpensSearchAndSchools() {
        assertEquals("河南省", tab.cityNameView.getText().toString());
        assertFalse(lastQuery().matches(".*(city_code|school_type|finance_type).*"));
        tab.refreshScroll.pullUp();
        Harness.waitFor(() -> tab.schools.size() == 5);
        // The second page request is expected to carry the cursor last_id=80.
        assertTrue(lastQuery().contains("last_id=80"));
        tab.refreshScroll.pullUp();
        Harness.waitFor(() -> "没有更多数据了".equals(Harness.toast()));
        tab.refreshScroll.pullDown();
        // Pull-down drops the extra page, bringing the list back to the first 4.
        Harness.waitFor(() -> tab.schools.size() == 4 && !tab.refreshScroll.isRefreshing());
        tab.getView().findViewById(R.id.iv_search).performClick();
        assertEquals(SchoolSearchActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
        tab.listView.performItemClick(null, 1, 1);
        assertEquals(2, Harness.nextStarted().getIntExtra("school_id", 0));
    }

    @Test
    public void cityChosenInCityChooseFiltersTheList() {
        tab.getView().findViewById(R.id.rl_select_city).performClick();
        Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(1, choose.getIntExtra("all_city", 0));
        // Hands the city picker's result straight back to MainActivity, as if Luoyang had been
        // chosen.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("city_code", "0379")
                .putExtra("city_name", "洛阳").putExtra("province_id", 17).putExtra("province_name", "河南省"));
        Harness.waitFor(() -> tab.schools.size() == 2);
        assertEquals("洛阳", tab.cityNameView.getText().toString());
        assertTrue(lastQuery().contains("city_code=0379"));
    }

    @Test
    public void financeAndTypePickersFilterAndEmptyShowsTheEmptyView() {
        // Going by the assertions, this bar sets the finance filter: position 2 leaves 2 schools
        // and shows as private, and position 0 removes finance_type from the query.
        pick(R.id.rl_select_profession, 2);
        Harness.waitFor(() -> tab.schools.size() == 2);
        pick(R.id.rl_select_type, 4);
        Harness.waitFor(() -> tab.schools.size() == 1);
        assertEquals("民办", tab.financeNameView.getText().toString());
        assertEquals("郑州商贸技师学院", tab.schools.get(0).getName());
        pick(R.id.rl_select_type, 1);
        // A filter with no matches shows the empty view and hides the list.
        Harness.waitFor(() -> tab.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.listView.getVisibility());
        pick(R.id.rl_select_profession, 0);
        Harness.waitFor(() -> tab.listView.getVisibility() == View.VISIBLE);
        assertFalse(lastQuery().contains("finance_type"));
    }
}
