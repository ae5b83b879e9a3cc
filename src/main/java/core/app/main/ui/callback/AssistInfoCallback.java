/*
 * Receives the assistant-info response and moves the handling onto the UI thread. A response body
 * goes to AssistInfoTask, and a failure message goes to AssistErrorTask.
 */
package core.app.main.ui.callback;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.PersonalAssistActivity;

/**
 * 个人助理信息的回调
 */
public class AssistInfoCallback implements ResponseCallback<String> {
    public final PersonalAssistActivity activity;

    public AssistInfoCallback(PersonalAssistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new AssistInfoTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        // The failure code is not used; only the message reaches the toast.
        activity.runOnUiThread(new AssistErrorTask(activity, message));
    }
}
