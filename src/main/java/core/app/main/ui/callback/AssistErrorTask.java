/*
 * Runnable that shows the failure message as a toast and closes the progress dialog on a
 * PersonalAssistActivity. AssistInfoCallback posts it to the UI thread.
 */
package core.app.main.ui.callback;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.PersonalAssistActivity;

/**
 * Shows the failure message and closes the loading dialog.
 */
public class AssistErrorTask implements Runnable {
    public final PersonalAssistActivity activity;
    public final String message;

    public AssistErrorTask(PersonalAssistActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.dismissProgress();
    }
}
