package app.client.core.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.config.AppState;

import com.zallano.mobile.activity.my.AddressListActivity;
import com.zallano.mobile.activity.my.AddressUpdateActivity;

/**
 * Opens the clicked address for editing. The list has one header row, so the position is one
 * ahead of addresses.
 */
public class AddressItemClickListener implements AdapterView.OnItemClickListener {
    public final AddressListActivity activity;

    public AddressItemClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.selectedIndex = i - 1;
        AppState.userAddress = activity.addresses.get(i - 1);
        activity.startActivity(new Intent(activity.context, AddressUpdateActivity.class));
    }
}
