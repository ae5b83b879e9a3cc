/*
 * Shows a failed mall home request's message on the UI thread and stops the pull-to-refresh
 * indicator, leaving the displayed data as it was.
 */
package app.fragment;

import app.util.ToastUtil;

/***************************************************
 * ClassName: MallYoupinErrorHandler
 * Description: 商城首页接口-请求失败
 ***************************************************/
public class MallYoupinErrorHandler implements Runnable {

    // FIELDS
    public final MallYoupinCallback callback;
    public final String message;

    public MallYoupinErrorHandler(MallYoupinCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    // EVENT
    @Override
    public void run() {
        ToastUtil.showToast(callback.fragment.context, message);
        // Without this the spinner started by the pull would keep running after the failure.
        callback.fragment.scrollWrap.onRefreshComplete();
    }
}
