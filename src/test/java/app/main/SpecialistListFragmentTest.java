/*
 * Hosts the specialist list in a bare FragmentActivity and checks its first page of 3, the
 * end-of-list toast, filtering by a city passed straight to onCitySelected, the tap that opens a
 * specialist and the price picker's options.
 */
package app.main;

import static org.junit.Assert.*;

import android.support.v4.app.FragmentActivity;

import com.zallano.mobile.Harness;
import com.zallano.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.widget.dialog.OptionPickerDialog;

@RunWith(RobolectricTestRunner.class)
public class SpecialistListFragmentTest {

    @Test
    public void listsTheProvinceSpecialistsPagedOpensOneAndOffersPrices() throws Exception {
        Harness.signIn(Harness.backend(), 1001);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpecialistListFragment list = new SpecialistListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        Harness.waitFor(() -> list.specialists.size() == 3);
        list.refreshScroll.pullUp();
        // A pull-up on the list of 3 is expected to find nothing more.
        Harness.waitFor(() -> "没有更多数据了".equals(Harness.toast()));
        list.onCitySelected("0379", "洛阳", 17, "河南省");
        Harness.waitFor(() -> list.specialists.size() == 1);
        list.listView.performItemClick(null, 0, 0);
        assertEquals(3, Harness.nextStarted().getIntExtra("sid", 0));
        list.getView().findViewById(R.id.rl_select_price).performClick();
        // Only the picker's second option is checked; the latest dialog must be the price picker
        // for the cast to hold.
        assertEquals("5000元以下", ((OptionPickerDialog) ShadowDialog.getLatestDialog()).names.get(1));
    }
}
