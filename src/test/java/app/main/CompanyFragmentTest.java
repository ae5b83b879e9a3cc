/*
 * Robolectric test for CompanyFragment with a signed-in user on the fake backend. It waits for
 * companies and ranks to load and checks the city label. It then pulls up to reach the end-of-data
 * toast and pulls down to reload. Finally it checks the extras that a tap on a list row, a rank
 * cell and the search button pass to the next screen.
 */
package app.main;

import static org.junit.Assert.*;

import android.support.v4.app.FragmentActivity;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.school.SchoolSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyFragmentTest {

    @Test
    public void listsTheCityCompaniesAndRanksAndOpensThem() throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CompanyFragment f = new CompanyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Both lists load asynchronously; 3 companies and 2 ranks are what the fake backend serves
        // for this user.
        Harness.waitFor(() -> f.companies.size() == 3 && f.ranks.size() == 2);
        assertEquals("苏州", f.cityNameView.getText().toString());
        f.refreshView.pullUp();
        // The awaited toast is the end-of-list message, which appears when a pull-up brings
        // nothing more.
        Harness.waitFor(() -> "没有更多数据了".equals(Harness.toast()));
        f.refreshView.pullDown();
        // Also waiting for isRefreshing to turn false shows the reload has finished, not just that
        // the old lists are still full.
        Harness.waitFor(() -> f.companies.size() == 3 && f.ranks.size() == 2 && !f.refreshView.isRefreshing());
        // In the fake data, list row 1 maps to company 102 and rank cell 0 to rank 3.
        f.companyListView.performItemClick(null, 1, 1);
        assertEquals(102, Harness.nextStarted().getIntExtra("company_id", 0));
        f.rankGridView.performItemClick(null, 0, 0);
        assertEquals(3, Harness.nextStarted().getIntExtra("rank_id", 0));
        f.getView().findViewById(R.id.rl_search).performClick();
        assertEquals(SchoolSearchActivity.class.getName(), Harness.nextStarted().getComponent().getClassName());
    }
}
