/*
 * Toasts the failure and ends the pull-to-refresh state of the scroll wrapper, so the spinner
 * stops and the user can pull again.
 */
package app.activity.listener;

import app.util.ToastUtil;

public class CityListErrorTask implements Runnable {

    public final CityListCallback owner;
    public final String message;

    public CityListErrorTask(CityListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
        owner.activity.scrollWrap.onRefreshComplete();
    }
}
