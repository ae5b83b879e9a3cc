/*
 * Receives the reply of WeixinSpecialistFragment's page request and moves its handling onto the UI
 * thread, giving the body to WeixinPageSuccess or the error message to WeixinPageFailure.
 */
package app.main;

import android.app.Activity;

import app.net.ResponseCallback;

public class WeixinPageCallback implements ResponseCallback<String> {

    public final WeixinSpecialistFragment fragment;

    public WeixinPageCallback(WeixinSpecialistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final String responseBody) {
        ((Activity) fragment.context).runOnUiThread(new WeixinPageSuccess(this, responseBody));
    }

    /**
     * errorCode is dropped; only errorMessage reaches the toast. The cast requires context to be
     * an Activity.
     */
    @Override
    public void onFailure(final String errorCode, final String errorMessage) {
        ((Activity) fragment.context).runOnUiThread(new WeixinPageFailure(this, errorMessage));
    }
}
