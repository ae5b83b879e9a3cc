/*
 * Receives the result of a profession request and posts it to the UI thread, as a
 * ProfessionResponseTask on success or a ProfessionErrorTask on failure.
 */
package app.main;

import android.app.Activity;

import app.net.ResponseCallback;

public class ProfessionRequestCallback implements ResponseCallback<String> {
    public final ProfessionFragment fragment;

    public ProfessionRequestCallback(ProfessionFragment base) {
        fragment = base;
    }

    @Override
    public void onSuccess(String data) {
        Activity activity = fragment.getActivity();
        // getActivity is null once the fragment is detached, so a late reply is dropped instead of
        // touching views that are gone.
        if (activity != null) {
            activity.runOnUiThread(new ProfessionResponseTask(this, data));
        }
    }

    @Override
    public void onFailure(String code, String message) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ProfessionErrorTask(this, message));
        }
    }
}
