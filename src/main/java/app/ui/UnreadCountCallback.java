package app.ui;

import android.util.Log;

import app.net.ResponseCallback;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;

import org.json.JSONObject;

/**
 * 未读消息数：data.unread_num
 */
public class UnreadCountCallback implements ResponseCallback<String> {

    public final MainActivity activity;

    public UnreadCountCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                YMApplication.getInstance().setUnreadCount(data.getInt("unread_num"));
                activity.updateUnreadBadge();
            }
        } catch (Exception e) {
            Log.e("unreadNum", "unread = " + json, e);
        }
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        Log.e("unreadNum", errorCode + " " + errorMsg);
    }
}
