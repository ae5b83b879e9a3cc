/*
 * Applies a successful follow toggle on the UI thread. It flips the activity's followState,
 * changes the application-wide user's profession_num by one to match, stores the user back and
 * redraws the follow button.
 */
package app.profession.ui;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.profession.ProfessionDetailActivity;
import com.zallano.mobile.bean.UserInfo;

import org.json.JSONObject;

import app.util.ToastUtil;

public class FollowResultTask implements Runnable {

    public final FollowCallback callback;
    public final String response;

    public FollowResultTask(FollowCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt("return_code") == 1000) {
                UserInfo userInfo = YMApplication.getInstance().getUserInfo();
                // The new state comes from the local value, not the response. State 1 becomes 0
                // and the count drops, for example from 5 to 4. Any other value becomes 1 and the
                // count rises.
                if (callback.activity.followState == 1) {
                    callback.activity.followState = 0;
                    userInfo.setProfession_num(userInfo.getProfession_num() - 1);
                } else {
                    userInfo.setProfession_num(userInfo.getProfession_num() + 1);
                    callback.activity.followState = 1;
                }
                // The edited UserInfo is set back on the application object after the count
                // change.
                YMApplication.getInstance().setUserInfo(userInfo);
                ProfessionDetailActivity.refreshFollowButton(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.mContext, result.getString("return_info"));
            }
        } catch (Exception e) {
            // On a parse error neither followState nor the count changes.
            ToastUtil.showToast(callback.activity.mContext, R.string.connect_error);
        }
    }
}
