/*
 * Runs on the UI thread when the share info request fails and shows its failure message as a
 * toast, with no other change.
 */
package app.mall.community;

import app.util.ToastUtil;

public class ShareErrorRunnable implements Runnable {

    public final ShareCallback callback;
    public final String message;

    public ShareErrorRunnable(ShareCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.getActivity(), message);
    }
}
