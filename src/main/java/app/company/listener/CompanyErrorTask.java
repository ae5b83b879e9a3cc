package app.company.listener;

import app.util.ToastUtil;

public class CompanyErrorTask implements Runnable {

    public final CompanyFollowCallback callback;
    public final String error;

    public CompanyErrorTask(CompanyFollowCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, error);
        // onRefreshComplete() runs after the toast, as it does on this callback's success path.
        callback.activity.scrollView.onRefreshComplete();
    }
}
