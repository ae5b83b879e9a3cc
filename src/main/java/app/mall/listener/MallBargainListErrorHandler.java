/*
 * Shows a failed bargain list request's message on the UI thread and stops the refresh, keeping
 * the current bargains.
 */
package app.mall.listener;

import app.util.ToastUtil;

/***************************************************
 * ClassName: MallBargainListErrorHandler
 * Description: 砍价列表接口-请求失败
 ***************************************************/
public class MallBargainListErrorHandler implements Runnable {

    // FIELDS
    public final MallBargainListRequestCallback callback;
    public final String message;

    public MallBargainListErrorHandler(MallBargainListRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    // EVENT
    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        // Stops the spinner started by the pull; without it the indicator stays visible after the
        // failure.
        callback.activity.scrollView.onRefreshComplete();
    }
}
