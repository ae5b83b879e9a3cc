package app.profession.ui;

import app.util.ToastUtil;

/**
 * UI-thread handler for a failed detail request. It calls scrollWrap.onRefreshComplete() just as the success path
 * does.
 */
public class DetailErrorTask implements Runnable {

    public final ProfessionDetailCallback callback;
    public final String message;

    public DetailErrorTask(ProfessionDetailCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.mContext, message);
        callback.activity.scrollWrap.onRefreshComplete();
    }
}
