/*
 * Handles the server reply to an address delete on the UI thread. When return_code equals 1000 the
 * list is loaded again through AddressListActivity.reloadAddresses; any other code toasts
 * return_info.
 */
package app.client.core.ui.my;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.AddressListActivity;

import org.json.JSONObject;

/**
 * After a delete the list is loaded again.
 */
public class AddressDeleteTask implements Runnable {
    public final AddressDeleteCallback callback;
    public final String json;

    public AddressDeleteTask(AddressDeleteCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                AddressListActivity.reloadAddresses(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This sits outside the try, so the progress dialog is also dismissed when the reply is
        // not valid JSON.
        callback.activity.dismissProgress();
    }
}
