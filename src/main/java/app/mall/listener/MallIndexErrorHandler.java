/*
 * Runs on the UI thread after a failed mall home request and only ends the pull-to-refresh state,
 * leaving the lists and sections already shown unchanged.
 */
package app.mall.listener;

/***************************************************
 * ClassName: MallIndexErrorHandler
 * Description: 商城首页接口-请求失败
 ***************************************************/
public class MallIndexErrorHandler implements Runnable {

    // FIELDS
    public final MallIndexRequestCallback callback;

    public MallIndexErrorHandler(MallIndexRequestCallback callback) {
        this.callback = callback;
    }

    // EVENT
    @Override
    public void run() {
        callback.activity.scrollView.onRefreshComplete();
    }
}
