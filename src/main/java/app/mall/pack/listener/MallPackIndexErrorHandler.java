/*
 * Handles a failed hot-pack list request on the UI thread by showing the failure message as a
 * toast and ending the pull-to-refresh state; the pack list is left as it is.
 */
package app.mall.pack.listener;

import app.util.ToastUtil;

/***************************************************
 * ClassName: MallPackIndexErrorHandler
 * Description: 热销礼包页面-请求失败
 ***************************************************/
public class MallPackIndexErrorHandler implements Runnable {

    // FIELDS
    public final MallPackIndexRequestCallback callback;
    public final String message;

    public MallPackIndexErrorHandler(MallPackIndexRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
