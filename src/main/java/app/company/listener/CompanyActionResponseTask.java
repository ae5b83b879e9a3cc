/*
 * Shows the server's return_info from a company action reply as a toast, whatever the return_code;
 * a reply that is not JSON or lacks return_info shows nothing.
 */
package app.company.listener;

import app.util.ToastUtil;

import org.json.JSONObject;

public class CompanyActionResponseTask implements Runnable {

    public final CompanyActionCallback callback;
    public final String response;

    public CompanyActionResponseTask(CompanyActionCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(response);
            ToastUtil.showToast(callback.activity.context, root.getString("return_info"));
        } catch (Exception ignored) {
            // Ignore malformed responses for action endpoints.
        }
    }
}
