/*
 * Picks the tapped address for the calling screen. It records the index on the activity, stores
 * the address in AppState.userAddress, sets RESULT_OK and finishes, so the caller reads the choice
 * from AppState.
 */
package app.client.core.ui.my;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import app.config.AppState;

import com.zallano.mobile.activity.my.AddressListActivity;

/**
 * Chooses the clicked address: it is left in AppState.userAddress and the screen closes with
 * RESULT_OK.
 */
public class AddressClickListener implements AdapterView.OnItemClickListener {
    public final AddressListActivity activity;

    public AddressClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // List positions run one ahead of addresses, so position 1 selects addresses.get(0).
        activity.selectedIndex = i - 1;
        AppState.userAddress = activity.addresses.get(i - 1);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
