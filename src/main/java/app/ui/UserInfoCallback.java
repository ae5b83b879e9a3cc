package app.ui;

import android.util.Log;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.MainActivity;

/**
 * 心跳结果：在主线程更新用户信息、检查强制更新和存储权限
 */
public class UserInfoCallback implements ResponseCallback<String> {

    public final MainActivity activity;

    public UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new UserInfoTask(activity, json));
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        Log.e("heartBeat", errorCode + " " + errorMsg);
    }
}
