/*
 * Handles the delete-address response by posting work to the activity's UI thread:
 * AddressDeleteTask with the JSON body on success, and AddressListErrorTask with the message on
 * failure. The failure code is not passed on.
 */
package app.client.core.ui.my;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.AddressListActivity;

/**
 * 删除地址的回调
 */
public class AddressDeleteCallback implements ResponseCallback<String> {
    public final AddressListActivity activity;

    public AddressDeleteCallback(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new AddressDeleteTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new AddressListErrorTask(activity, message));
    }
}
