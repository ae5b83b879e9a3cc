/*
 * Runs on the UI thread when ChatSendRequestCallback's request fails. It shows the failure message
 * and closes the loading indicator, and no upload is started.
 */
package app.message.listener;

import app.util.ToastUtil;

/***************************************************
 * ClassName: ChatSendErrorHandler
 * Description: 发送消息 - 回调请求失败
 ***************************************************/
public class ChatSendErrorHandler implements Runnable {

    // FIELDS
    public final ChatSendRequestCallback callback;

    public final String message;

    public ChatSendErrorHandler(ChatSendRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        ToastUtil.hideLoading();
    }
}
