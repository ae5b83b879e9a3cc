package app.profession.ui;

import app.util.ToastUtil;

/**
 * Shows the failure text, then calls scrollWrap.f() just as the success path does.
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
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.scrollWrap.f();
    }
}
