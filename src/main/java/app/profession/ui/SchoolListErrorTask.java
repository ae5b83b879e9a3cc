/*
 * Shows a failed school-list request's message as a toast and stops the pull-to-refresh indicator.
 * The loaded schools and lastId stay as they were.
 */
package app.profession.ui;

import app.util.ToastUtil;

public class SchoolListErrorTask implements Runnable {

    public final SchoolListCallback callback;
    public final String message;

    public SchoolListErrorTask(SchoolListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
