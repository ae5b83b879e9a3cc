package app.mall.community;

import app.net.ResponseCallback;

/**
 * A failure carries no message to the user. Both outcomes need getActivity to be non-null.
 */
public class CircleInfoCallback implements ResponseCallback<String> {

    public final ForumDetailFragment fragment;

    public CircleInfoCallback(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        fragment.getActivity().runOnUiThread(new CircleInfoRunnable(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        fragment.getActivity().runOnUiThread(new CircleInfoEmptyRunnable(this));
    }
}
