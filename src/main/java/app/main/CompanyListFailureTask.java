/*
 * On a failed company list request, shows the error message and ends the pull-to-refresh animation
 * so the scroll view can be pulled again.
 */
package app.main;

import app.util.ToastUtil;

public class CompanyListFailureTask implements Runnable {
    
    public final CompanyListCallback callback;
    public final String message;

    public CompanyListFailureTask(CompanyListCallback callback, String message) {
       this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.context, message);
        callback.fragment.refreshView.onRefreshComplete();
    }
}
