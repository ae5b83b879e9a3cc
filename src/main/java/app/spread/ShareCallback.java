/*
 * Hands a share-info response to the UI thread. Success posts the JSON to ShareInfoTask and
 * failure posts the message to ShareErrorTask; the failure code is dropped.
 */
package app.spread;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.spread.SpreadIndexActivity;

public class ShareCallback implements ResponseCallback<String> {
    public final SpreadIndexActivity activity;

    public ShareCallback(SpreadIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new ShareInfoTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new ShareErrorTask(this, message));
    }
}
