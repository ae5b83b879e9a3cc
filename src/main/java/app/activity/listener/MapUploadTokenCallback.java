package app.activity.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.common.MapChooseActivity;

/**
 * Both outcomes are posted to the UI thread so the tasks can touch views; the screenshot path and
 * its upload key travel with the callback for them.
 */
public class MapUploadTokenCallback implements ResponseCallback<String> {

    public final MapChooseActivity activity;
    public final String path;
    public final String key;

    public MapUploadTokenCallback(MapChooseActivity activity, String path, String key) {
        this.activity = activity;
        this.path = path;
        this.key = key;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new MapUploadTask(this, response));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new MapUploadTokenErrorTask(this, errorMessage));
    }
}
