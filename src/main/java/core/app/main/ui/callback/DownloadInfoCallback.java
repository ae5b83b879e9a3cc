/*
 * Response listener for the request made in PersonalAssistActivity. It hands a success body to
 * DownloadInfoTask and a failure message to AssistErrorTask, both on the UI thread; the error code
 * is ignored.
 */
package core.app.main.ui.callback;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.my.PersonalAssistActivity;

/**
 * 保存二维码后的回调
 */
public class DownloadInfoCallback implements ResponseCallback<String> {
    public final PersonalAssistActivity activity;

    public DownloadInfoCallback(PersonalAssistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new DownloadInfoTask(this, json));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new AssistErrorTask(activity, message));
    }
}
