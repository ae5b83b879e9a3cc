/*
 * Runs on the UI thread when an appended page fails, toasting the failure message and ending the
 * scroll view's refresh state.
 */
package app.mall.community;

import app.util.ToastUtil;

public class PostListErrorRunnable implements Runnable {

    public final PostListCallback callback;
    public final String message;

    public PostListErrorRunnable(PostListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.getActivity(), message);
        callback.fragment.scrollView.onRefreshComplete();
    }
}
