package app.main;

import app.net.ResponseCallback;

/**
 * Callback for fetching circle/follow post counts.
 * Dispatches results to a Runnable task that runs on the UI thread.
 */
public class CircleCountCallback implements ResponseCallback<String> {

    public final ForumFragment fragment;

    /**
     * Results go to the UI thread through getActivity(), so the fragment must still be attached
     * when the response arrives.
     */
    public CircleCountCallback(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.getActivity().runOnUiThread(new CircleCountSuccessTask(this, result));
    }

    @Override
    public void onFailure(String code, String message) {
        fragment.getActivity().runOnUiThread(new CircleCountFailureTask(this, message));
    }
}
