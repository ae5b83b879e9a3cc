/*
 * Reads the save reply on the UI thread. return_code 1000 toasts 保存成功 and finishes
 * AddressUpdateActivity; any other code toasts return_info and keeps the form open.
 */
package app.client.core.ui.my;

import app.util.ToastUtil;

import org.json.JSONObject;

/**
 * A saved address closes the form; the list reloads in its onResume.
 */
public class SaveAddressTask implements Runnable {
    public final SaveAddressCallback callback;
    public final String json;

    public SaveAddressTask(SaveAddressCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // A reply that is not valid JSON falls into the catch and leaves the form open with no
        // message.
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                ToastUtil.showToast(callback.activity.context, "保存成功");
                callback.activity.finish();
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
