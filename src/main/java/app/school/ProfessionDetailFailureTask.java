package app.school;

import app.util.ToastUtil;

/**
 * Shows the failure message, then calls onRefreshComplete(), just as the success task does.
 */
public class ProfessionDetailFailureTask implements Runnable {
    public final ProfessionDetailResponseHandler handler;
    public final String message;

    public ProfessionDetailFailureTask(ProfessionDetailResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(handler.activity.context, message);
        handler.activity.scrollView.onRefreshComplete();
    }
}
