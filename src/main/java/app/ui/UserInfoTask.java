package app.ui;

import android.util.Log;

import app.util.JsonUtils;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.bean.VersionInfo;

import org.json.JSONObject;

/**
 * data.user_info 为最新的用户信息，data.android_update 为版本信息
 */
public class UserInfoTask implements Runnable {

    public final MainActivity activity;
    public final String json;

    public UserInfoTask(MainActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                if (data.has("user_info") && !data.isNull("user_info")) {
                    UserInfo userInfo = (UserInfo) JsonUtils.parseJson(data.getString("user_info"), new UserInfo());
                    if (userInfo != null && YMApplication.getInstance().getUserInfo() != null) {
                        YMApplication.getInstance().setUserInfo(userInfo);
                        activity.userInfo = userInfo;
                    }
                }
                if (data.has("android_update") && !data.isNull("android_update")) {
                    VersionInfo versionInfo = (VersionInfo) JsonUtils.parseJson(data.getString("android_update"), new VersionInfo());
                    if (versionInfo != null) {
                        MainActivity.dispatchVersionInfo(activity, versionInfo);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("heartBeat", "heart beat = " + json, e);
        }
        MainActivity.dispatchStorageCheck(activity);
    }
}
