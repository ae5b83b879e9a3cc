/*
 * Runs on the UI thread with the block reply body. With return_code 1000 it sets the screen's
 * black and follow fields, calls ProfileActivity.callRefreshFollow and shows a confirmation toast.
 * Any other code toasts the server's return_info.
 */
package core.app.main.ui.callback;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.ProfileActivity;

import org.json.JSONObject;

/**
 * A blocked user is no longer followed.
 */
public class BlockResultTask implements Runnable {
    public final BlockCallback callback;
    public final String json;

    public BlockResultTask(BlockCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // If the body is not JSON or has no return_code, the exception ends in the empty catch, so
        // no field changes and no toast appears.
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                // Both fields are set before callRefreshFollow runs, so it sees black 1 together
                // with follow 0.
                callback.activity.blackStatus = 1;
                callback.activity.followStatus = 0;
                ProfileActivity.callRefreshFollow(callback.activity);
                ToastUtil.showToast(callback.activity.context, "已加入黑名单");
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
