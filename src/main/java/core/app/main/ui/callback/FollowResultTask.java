/*
 * Handles the follow reply on the UI thread. With return_code 1000 it inverts the screen's
 * followStatus, moves the signed-in user's follow_num by one in the same direction, stores the
 * user back in YMApplication and calls callRefreshFollow. Other codes toast return_info.
 */
package core.app.main.ui.callback;

import app.util.ToastUtil;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.my.ProfileActivity;
import com.zallano.mobile.bean.UserInfo;

import org.json.JSONObject;

/**
 * Flips the follow state and the current user's follow count after a 1000 response.
 */
public class FollowResultTask implements Runnable {
    public final FollowCallback callback;
    public final String json;

    public FollowResultTask(FollowCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                UserInfo self = YMApplication.getInstance().getUserInfo();
                // Only 1 counts as followed; 0 or any other value becomes 1. Example: followStatus
                // 1 with follow_num 5 gives followStatus 0 and follow_num 4.
                if (callback.activity.followStatus == 1) {
                    callback.activity.followStatus = 0;
                    self.setFollow_num(self.getFollow_num() - 1);
                } else {
                    callback.activity.followStatus = 1;
                    self.setFollow_num(self.getFollow_num() + 1);
                }
                // Writing the changed object back keeps the application's user in step. If
                // getUserInfo returned null, the follow_num call above would already have thrown
                // into the catch.
                YMApplication.getInstance().setUserInfo(self);
                ProfileActivity.callRefreshFollow(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
