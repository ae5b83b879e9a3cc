package app.main;

import app.util.ToastUtil;

/**
 * Task run on the UI thread after the circle count API call fails.
 */
public class CircleCountFailureTask implements Runnable {

    /**
     * Runs on the UI thread when the count request fails and only shows the message.
     */
    public final CircleCountCallback callback;
    public final String message;

    public CircleCountFailureTask(CircleCountCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.context, message);
    }
}
