package app.mall.community;

import app.net.ResponseCallback;

/**
 * Posts both outcomes to the UI thread. getActivity must be non-null when the response arrives, or
 * runOnUiThread throws.
 */
public class ShareCallback implements ResponseCallback<String> {

    public final ForumDetailFragment fragment;

    public ShareCallback(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        fragment.getActivity().runOnUiThread(new ShareInfoRunnable(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        fragment.getActivity().runOnUiThread(new ShareErrorRunnable(this, message));
    }
}
