/*
 * Shows a failed product list request's message on the UI thread and stops the refresh, leaving
 * loaded products and page as they were.
 */
package app.mall.listener;

import app.util.ToastUtil;

/***************************************************
 * ClassName: MallProductListErrorHandler
 * Description: 商城商品列表接口-请求失败
 ***************************************************/
public class MallProductListErrorHandler implements Runnable {

    // FIELDS
    public final MallProductListRequestCallback callback;
    public final String message;

    public MallProductListErrorHandler(MallProductListRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    // EVENT
    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        // Stops the pull-to-refresh spinner that would otherwise keep showing after the failure.
        callback.activity.scrollView.onRefreshComplete();
    }
}
