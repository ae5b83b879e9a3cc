/*
 * Runs on the UI thread after the group request fails. It toasts the message and closes the
 * progress indicator so the guide screen is usable.
 */
package app.activity.listener;

import app.util.ToastUtil;

public class WeixinCityErrorTask implements Runnable {

    public final WeixinCityCallback owner;
    public final String message;

    public WeixinCityErrorTask(WeixinCityCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
        owner.activity.dismissProgress();
    }
}
