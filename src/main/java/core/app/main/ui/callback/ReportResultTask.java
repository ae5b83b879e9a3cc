/*
 * Reads the report reply on the UI thread. return_code 1000 shows a fixed success toast, and any
 * other code shows the server's return_info. No screen state changes.
 */
package core.app.main.ui.callback;

import app.util.ToastUtil;

import org.json.JSONObject;

/**
 * Tells the user the report was received.
 */
public class ReportResultTask implements Runnable {
    public final ReportCallback callback;
    public final String json;

    public ReportResultTask(ReportCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // A body that cannot be parsed ends in the empty catch, so no toast is shown.
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                ToastUtil.showToast(callback.activity.context, "举报成功");
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
