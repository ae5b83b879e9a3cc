/*
 * Handles a failed notification request on the UI thread by showing the failure message and ending
 * the pull-to-refresh state; loaded notifications, lastId and the empty view stay as they were.
 */
package app.message.listener;

import app.util.ToastUtil;

/***************************************************
 * ClassName: NotificationListErrorHandler
 * Description: 消息系统通知 - 回调请求失败
 ***************************************************/
public class NotificationListErrorHandler implements Runnable {

    // FIELDS
    public final NotificationListRequestCallback callback;
    public final String message;

    public NotificationListErrorHandler(NotificationListRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
