/*
 * Runs on the UI thread after a failed mall search request. It toasts the failure message and ends
 * the scroll view's refresh, so the pull indicator stops.
 */
package app.mall.listener;

import app.util.ToastUtil;

/***************************************************
 * ClassName: MallSearchErrorHandler
 * Description: 商城搜索接口-请求失败
 ***************************************************/
public class MallSearchErrorHandler implements Runnable {

    // FIELDS
    public final MallSearchRequestCallback callback;
    public final String message;

    public MallSearchErrorHandler(MallSearchRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    // EVENT
    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
