/*
 * Receives the specialist list reply and moves its handling onto the UI thread: success passes the
 * body to SpecialistListSuccess, and failure passes only the message to SpecialistListFailure.
 */
package app.main;

import android.app.Activity;

import app.net.ResponseCallback;

public class SpecialistListCallback implements ResponseCallback<String> {

    public final SpecialistListFragment fragment;

    public SpecialistListCallback(SpecialistListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final String responseBody) {
        ((Activity) fragment.context).runOnUiThread(new SpecialistListSuccess(this, responseBody));
    }

    /**
     * errorCode is dropped here; only errorMessage reaches the toast. The cast requires context to
     * be an Activity.
     */
    @Override
    public void onFailure(final String errorCode, final String errorMessage) {
        ((Activity) fragment.context).runOnUiThread(new SpecialistListFailure(this, errorMessage));
    }
}
