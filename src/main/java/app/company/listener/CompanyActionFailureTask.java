package app.company.listener;

import app.util.ToastUtil;

public class CompanyActionFailureTask implements Runnable {

    public final CompanyActionCallback callback;
    public final String error;

    public CompanyActionFailureTask(CompanyActionCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // Only toasts; unlike the detail tasks, onRefreshComplete() is not called here.
        ToastUtil.showToast(callback.activity.context, error);
    }
}
