/*
 * Routes the spreader index response to the UI thread. SpreadIndexInfoTask gets the JSON on
 * success and SpreadIndexErrorTask gets the message on failure; the failure code is not passed on.
 */
package app.spread;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.spread.SpreadIndexActivity;

public class SpreadIndexCallback implements ResponseCallback<String> {
    public final SpreadIndexActivity activity;

    public SpreadIndexCallback(SpreadIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new SpreadIndexInfoTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new SpreadIndexErrorTask(this, message));
    }
}
