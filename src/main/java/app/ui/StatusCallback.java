package app.ui;

import android.util.Log;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.MainActivity;

/**
 * 上报定位城市的结果，只记录日志
 */
public class StatusCallback implements ResponseCallback<String> {

    public final MainActivity activity;

    public StatusCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        Log.i("userInfoUpdate", "location = " + json);
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        Log.e("userInfoUpdate", errorCode + " " + errorMsg);
    }
}
