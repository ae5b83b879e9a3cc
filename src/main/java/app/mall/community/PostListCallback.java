package app.mall.community;

import app.net.ResponseCallback;

/**
 * Used for appended pages. Both outcomes are posted to the UI thread, which needs getActivity to
 * be non-null.
 */
public class PostListCallback implements ResponseCallback<String> {

    public final ForumDetailFragment fragment;

    public PostListCallback(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        this.fragment.getActivity().runOnUiThread(new PostListAppendRunnable(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        this.fragment.getActivity().runOnUiThread(new PostListErrorRunnable(this, message));
    }
}
