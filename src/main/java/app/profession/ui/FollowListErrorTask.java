package app.profession.ui;

import app.util.ToastUtil;

/**
 * Shows the failure text, then calls scrollWrap.onRefreshComplete() just as the success path does.
 */
public class FollowListErrorTask implements Runnable {

    public final FollowListCallback callback;
    public final String message;

    public FollowListErrorTask(FollowListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.mContext, message);
        callback.activity.scrollWrap.onRefreshComplete();
    }
}
