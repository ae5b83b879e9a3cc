/*
 * Hands each address list response to the UI thread through runOnUiThread. A reply body goes to
 * AddressListTask, which reads the activity through this callback, and a failure message goes to
 * AddressListErrorTask.
 */
package app.client.core.ui.my;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.AddressListActivity;

/**
 * 地址列表的回调
 */
public class AddressListRequestCallback implements ResponseCallback<String> {
    public final AddressListActivity activity;

    public AddressListRequestCallback(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new AddressListTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        // The failure code is dropped; only the message reaches the user.
        activity.runOnUiThread(new AddressListErrorTask(activity, message));
    }
}
