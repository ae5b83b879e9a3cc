/*
 * Toasts a single field from a JSON response on whichever thread runs it, and is posted through
 * runOnUiThread by its callers.
 */
package app.ui.forum;

import android.content.Context;

import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * Shows the server's return_info, whatever the return_code.
 */
public class ReturnInfoTask implements Runnable {

    public final Context context;
    public final String json;

    public ReturnInfoTask(Context context, String json) {
        this.context = context;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // Malformed JSON or a missing return_info field is caught, so nothing is shown and no
            // exception escapes.
            JSONObject obj = new JSONObject(json);
            ToastUtil.showToast(context, obj.getString("return_info"));
        } catch (Exception e) {
        }
    }
}
