/*
 * Handles a failed conversation list request on the UI thread with one fixed toast text, ignoring
 * the server's message, then ends the pull-to-refresh state.
 */
package app.message.listener;

import app.util.ToastUtil;

/***************************************************
 * ClassName: ConversationListErrorHandler
 * Description: 获取会话列表-请求失败
 ***************************************************/
public class ConversationListErrorHandler implements Runnable {

    // FIELDS
    public final ConversationListRequestCallback callback;

    public ConversationListErrorHandler(ConversationListRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, "网络连接失败，请稍后重试");
        callback.activity.scrollView.onRefreshComplete();
    }
}
