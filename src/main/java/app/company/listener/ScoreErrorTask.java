/*
 * Shows the failure message of a score load as a toast on the UI thread; unlike the company detail
 * tasks, it stops no refresh.
 */
package app.company.listener;

import app.util.ToastUtil;

public class ScoreErrorTask implements Runnable {

    public final ScoreLoadCallback callback;
    public final String error;

    public ScoreErrorTask(ScoreLoadCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, error);
    }
}
