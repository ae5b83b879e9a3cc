/*
 * On a long press, opens a confirmation dialog for deleting the pressed address. The delete itself
 * is left to AddressDeleteConfirmListener, which is given the address aid.
 */
package app.client.core.ui.my;

import android.view.View;
import android.widget.AdapterView;

import app.widget.dialog.ConfirmDialog;

import com.zallano.mobile.activity.my.AddressListActivity;

/**
 * 长按删除地址，先确认
 */
public class AddressLongClickListener implements AdapterView.OnItemLongClickListener {
    public final AddressListActivity activity;

    public AddressLongClickListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i is one past the address index because of the header row, so i minus 1 picks
        // the address.
        ConfirmDialog dialog = new ConfirmDialog(activity.context,
                new AddressDeleteConfirmListener(activity, activity.addresses.get(i - 1).getAid()));
        dialog.setMessage("确定要删除这个地址吗？", View.VISIBLE);
        dialog.show();
        // Returning true consumes the long press.
        return true;
    }
}
