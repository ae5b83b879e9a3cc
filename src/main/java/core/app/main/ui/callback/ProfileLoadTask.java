/*
 * Handles the profile reply on the UI thread. With return_code 1000 it parses data.user_info into
 * userInfo, copies the follow, black, breeder and send values, shows the level and calls
 * callRefreshUserInfo. If no posts are loaded yet, it then starts loading them. Other codes toast
 * return_info, and the pull indicator ends either way.
 */
package core.app.main.ui.callback;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.activity.my.ProfileActivity;
import com.zallano.mobile.bean.UserInfo;

import org.json.JSONObject;

/**
 * Fills the profile and its relation to the current user, then loads the posts once.
 */
public class ProfileLoadTask implements Runnable {
    public final ProfileLoadCallback callback;
    public final String json;

    public ProfileLoadTask(ProfileLoadCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                callback.activity.userInfo = (UserInfo) JsonUtils.parseJson(data.getString("user_info"), new UserInfo());
                // optInt returns 0 for an absent key, so a reply without these fields reads as not
                // followed, not blacklisted and zero counts.
                callback.activity.followStatus = data.optInt("follow_status");
                callback.activity.blackStatus = data.optInt("black_status");
                callback.activity.breederCount = data.optInt("breeder_num");
                callback.activity.sendCount = data.optInt("send_num");
                // If userInfo came back null, this line throws into the catch after the status
                // fields have already been set.
                callback.activity.levelView.setText("LV" + callback.activity.userInfo.getUser_level());
                ProfileActivity.callRefreshUserInfo(callback.activity);
                // A pull-down clears posts before reloading the profile, so page one is fetched
                // again then. A profile reload while posts are still shown does not fetch them a
                // second time.
                if (callback.activity.posts.size() == 0) {
                    ProfileActivity.callLoadPosts(callback.activity);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This line runs even after a parse failure, so the pull indicator is released.
        callback.activity.scrollView.onRefreshComplete();
    }
}
