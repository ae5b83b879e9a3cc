/*
 * Shows a failed score submission's message as a toast on the UI thread; the activity stays open.
 */
package app.company.listener;

import app.util.ToastUtil;

public class ScoreSubmitErrorTask implements Runnable {

    /** Callback reference */
    public final ScoreRequestCallback callback;

    /** Error message */
    public final String error;

    /** Creates error task */
    public ScoreSubmitErrorTask(ScoreRequestCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, error);
    }
}
