package app.specialist;

import app.util.ToastUtil;

/**
 * Failure path: shows the message, then makes the same closing scrollView.onRefreshComplete() call as the success
 * task.
 */
public class SpecialistErrorTask implements Runnable {
    public final SpecialistDetailCallback callback;
    public final String message;

    public SpecialistErrorTask(SpecialistDetailCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
