/*
 * Parses the save answer on the UI thread. On return_code 1000 it updates the activity's and the
 * application's user, confirms with a toast and ends the screen; other codes toast return_info and
 * keep the screen open for another try.
 */
package app.ui.listener;

import android.app.Activity;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.UserInfo;

import org.json.JSONObject;

/**
 * Stores the saved user and closes the screen with RESULT_OK, so the profile shows the change.
 */
public class UpdateProfileTask implements Runnable {
    public final UpdateProfileCallback callback;
    public final String json;

    public UpdateProfileTask(UpdateProfileCallback callback, String json) {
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
                // A null parse keeps the locally edited userInfo, which is then stored as the
                // saved user.
                if (userInfo != null) {
                    callback.activity.userInfo = userInfo;
                }
                YMApplication.getInstance().setUserInfo(callback.activity.userInfo);
                ToastUtil.showToast(callback.activity.mContext, "保存成功");
                // The result is set before finish so the caller receives it.
                callback.activity.setResult(Activity.RESULT_OK);
                callback.activity.finish();
            } else {
                ToastUtil.showToast(callback.activity.mContext, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
