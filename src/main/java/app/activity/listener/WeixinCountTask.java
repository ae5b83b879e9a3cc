/*
 * Checks the reply to a counting request on the UI thread and toasts return_info only when the
 * code is not 1000. A successful reply changes nothing on screen.
 */
package app.activity.listener;

import com.zallano.mobile.activity.common.WeixinGuideNewActivity;

import org.json.JSONObject;

import app.util.ToastUtil;

public class WeixinCountTask implements Runnable {

    public final WeixinGuideNewActivity activity;
    public final String json;

    public WeixinCountTask(WeixinGuideNewActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject allObject = new JSONObject(json);
            if (allObject.getInt("return_code") != 1000) {
                ToastUtil.showToast(activity.context, allObject.getString("return_info"));
            }
        } catch (Exception e) {
            // malformed responses are ignored
        }
    }
}
