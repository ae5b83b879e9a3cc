/*
 * Checks the welcome request's JSON reply on the UI thread. A return_code of 1000 is silent, any
 * other code shows return_info as a toast, and unparsable input or missing keys show nothing.
 */
package app.activity.listener;

import app.util.ToastUtil;

import org.json.JSONObject;

public class WelcomeResponseTask implements Runnable {

    public final WelcomeRequestCallback callback;
    public final String response;

    public WelcomeResponseTask(WelcomeRequestCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(response);
            if (root.getInt("return_code") == 1000) {
                return;
            }
            ToastUtil.showToast(callback.activity.context, root.getString("return_info"));
        } catch (Exception ignored) {
            // Ignore malformed responses during startup.
        }
    }
}
