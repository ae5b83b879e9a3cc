package app.activity.listener;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.common.MapChooseActivity;

/**
 * Both outcomes are posted to the UI thread so the tasks can touch views; city and address travel
 * with the callback for them.
 */
public class MapSearchCallback implements ResponseCallback<String> {

    public final MapChooseActivity activity;
    public final String city;
    public final String address;

    public MapSearchCallback(MapChooseActivity activity, String city, String address) {
        this.activity = activity;
        this.city = city;
        this.address = address;
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new MapSearchResponseTask(this, response));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new MapSearchErrorTask(this, errorMessage));
    }
}
