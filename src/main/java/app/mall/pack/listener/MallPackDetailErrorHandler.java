/*
 * Runnable for a failed pack detail request. It toasts the message and ends the refresh of the
 * activity's scroll view, which it reads through the callback's activity field, so the pull
 * indicator stops.
 */
package app.mall.pack.listener;

import app.util.ToastUtil;

/***************************************************
 * ClassName: MallPackDetailErrorHandler
 * Description: 热销礼包详情-请求失败
 ***************************************************/
public class MallPackDetailErrorHandler implements Runnable {

    // FIELDS
    public final MallPackDetailRequestCallback callback;
    public final String message;

    public MallPackDetailErrorHandler(MallPackDetailRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
