/*
 * Receives the rank list response and posts a success or failure task to the UI thread through the
 * fragment's context. That context is cast to Activity, so it must be one.
 */
package app.main;

import android.app.Activity;

import app.net.ResponseCallback;

public class RankListCallback implements ResponseCallback<String> {
    
    public final CompanyFragment fragment;

    public RankListCallback(CompanyFragment fragment) {
       this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        ((Activity) fragment.context).runOnUiThread(new RankListSuccessTask(this, response));
    }

    @Override
    public void onFailure(String code, String message) {
        ((Activity) fragment.context).runOnUiThread(new RankListFailureTask(this, message));
    }
}
