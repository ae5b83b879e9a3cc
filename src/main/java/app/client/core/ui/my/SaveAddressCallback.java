/*
 * Routes the save address response to the UI thread. The body goes to SaveAddressTask, which
 * decides whether to close the form, and a failure message goes to SaveAddressErrorTask. The code
 * is unused.
 */
package app.client.core.ui.my;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.AddressUpdateActivity;

/**
 * 保存地址的回调
 */
public class SaveAddressCallback implements ResponseCallback<String> {
    public final AddressUpdateActivity activity;

    public SaveAddressCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new SaveAddressTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new SaveAddressErrorTask(activity, message));
    }
}
