/*
 * Moves the spreader image response onto the UI thread. onSuccess queues SpreaderImageInfoTask
 * with the JSON and onFailure queues SpreaderImageErrorTask with the message; the failure code is
 * ignored.
 */
package app.spread;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.spread.SpreaderImageActivity;

public class SpreaderImageCallback implements ResponseCallback<String> {
    public final SpreaderImageActivity activity;

    public SpreaderImageCallback(SpreaderImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new SpreaderImageInfoTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new SpreaderImageErrorTask(this, message));
    }
}
