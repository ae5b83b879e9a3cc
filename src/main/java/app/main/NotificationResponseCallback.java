/*
 * Receives the result of the notification request and hands it to the UI thread as a
 * NotificationLoadSuccess or a NotificationLoadFailure.
 */
package app.main;

import android.app.Activity;

import app.net.ResponseCallback;

public class NotificationResponseCallback implements ResponseCallback<String> {

    public final NotificationFragment owner;

    public NotificationResponseCallback(NotificationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String responseBody) {
        Activity activity = owner.getActivity();
        // When the fragment is detached, getActivity is null and the result is dropped without
        // touching any view.
        if (activity != null) {
            activity.runOnUiThread(new NotificationLoadSuccess(this, responseBody));
        }
    }

    @Override
    public void onFailure(String requestUrl, String errorMessage) {
        Activity activity = owner.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new NotificationLoadFailure(this, errorMessage));
        }
    }

}
