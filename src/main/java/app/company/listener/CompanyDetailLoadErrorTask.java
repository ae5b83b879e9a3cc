package app.company.listener;

import app.util.ToastUtil;

public class CompanyDetailLoadErrorTask implements Runnable {

    public final CompanyDetailLoadCallback callback;
    public final String error;

    public CompanyDetailLoadErrorTask(CompanyDetailLoadCallback callback, String error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, error);
        // onRefreshComplete() is still called after a failed load, as it is on the success path.
        callback.activity.scrollView.onRefreshComplete();
    }
}
