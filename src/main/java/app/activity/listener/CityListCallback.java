/*
 * Takes the outcome of a city-list request from CityChooseActivity onto the UI thread.
 * CityListTask parses a reply, and CityListErrorTask reports a failure message.
 */
package app.activity.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.common.CityChooseActivity;

public class CityListCallback implements ResponseCallback<String> {

    public final CityChooseActivity activity;

    public CityListCallback(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new CityListTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new CityListErrorTask(this, message));
    }
}
