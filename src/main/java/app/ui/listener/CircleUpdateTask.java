/*
 * Parses the circle update answer on the UI thread. On return_code 1000 it makes the returned user
 * the current user of both the activity and the application; other codes only toast return_info.
 */
package app.ui.listener;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.UserInfo;

import org.json.JSONObject;

/**
 * Stores the user with the new circle.
 */
public class CircleUpdateTask implements Runnable {
    public final CircleUpdateCallback callback;
    public final String json;

    public CircleUpdateTask(CircleUpdateCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                UserInfo userInfo = (UserInfo) JsonUtils.parseJson(data.getString("user_info"), new UserInfo());
                // If user_info parses to null, the activity keeps its previous userInfo, and that
                // one is still stored below.
                if (userInfo != null) {
                    callback.activity.userInfo = userInfo;
                }
                YMApplication.getInstance().setUserInfo(callback.activity.userInfo);
            } else {
                ToastUtil.showToast(callback.activity.mContext, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
