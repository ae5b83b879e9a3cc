package app.mall.community;

import app.net.ResponseCallback;

public class TopicListCallback implements ResponseCallback<String> {

    public final ForumDetailFragment fragment;

    public TopicListCallback(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        fragment.getActivity().runOnUiThread(new TopicListRunnable(this, json));
    }

    /**
     * A failure is ignored, so the earlier topics stay in place.
     */
    @Override
    public void onFailure(String code, String message) {

    }
}
