/*
 * Posts the outcome of a school request to the UI thread through the fragment's context, which
 * must be an Activity for the cast to succeed. Success goes to SchoolResponseTask and failure to
 * SchoolErrorTask.
 */
package app.main;

import android.app.Activity;

import app.net.ResponseCallback;

public class SchoolRequestCallback implements ResponseCallback<String> {
    public final SchoolListFragment fragment;

    public SchoolRequestCallback(SchoolListFragment base) {
        fragment = base;
    }

    @Override
    public void onSuccess(String data) {
        ((Activity) fragment.context).runOnUiThread(new SchoolResponseTask(
                this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        ((Activity) fragment.context).runOnUiThread(new SchoolErrorTask(this,
                message));
    }
}
