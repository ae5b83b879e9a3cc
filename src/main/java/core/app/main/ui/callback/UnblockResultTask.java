/*
 * Handles the unblock reply on the UI thread. return_code 1000 sets blackStatus to 0, calls
 * callRefreshFollow and shows a fixed toast. Other codes toast return_info.
 */
package core.app.main.ui.callback;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.ProfileActivity;

import org.json.JSONObject;

/**
 * Clears the black state after a 1000 response.
 */
public class UnblockResultTask implements Runnable {
    public final UnblockCallback callback;
    public final String json;

    public UnblockResultTask(UnblockCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                // Only the black state is cleared and followStatus is not touched, so unblocking
                // does not bring a follow back.
                callback.activity.blackStatus = 0;
                ProfileActivity.callRefreshFollow(callback.activity);
                ToastUtil.showToast(callback.activity.context, "已移出黑名单");
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
