/*
 * Posts a topic-list reply to TopicListRunnable on the UI thread, dropping it if the fragment has
 * no activity by then.
 */
package app.mall.community;

import android.app.Activity;

import app.net.ResponseCallback;

public class TopicListCallback implements ResponseCallback<String> {

    public final ForumDetailFragment fragment;

    public TopicListCallback(ForumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new TopicListRunnable(this, json));
        }
    }

    /**
     * A failed request is ignored: no message appears, and the topics shown stay as they are.
     */
    @Override
    public void onFailure(String code, String message) {

    }
}
