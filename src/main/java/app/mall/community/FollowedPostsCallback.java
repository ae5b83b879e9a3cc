package app.mall.community;

import app.net.ResponseCallback;

/**
 * Both outcomes are posted to the UI thread, which needs getActivity to be non-null.
 */
public class FollowedPostsCallback implements ResponseCallback<String> {

    public final ForumDetailFragment fragment;

    public FollowedPostsCallback(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        fragment.getActivity().runOnUiThread(new FollowedPostsRunnable(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        fragment.getActivity().runOnUiThread(new FollowedPostsErrorRunnable(this, message));
    }
}
