/*
 * Shared UI-thread failure handler for chat sending and history loading. It toasts the message and
 * calls onRefreshComplete on the message list, so a pending history pull stops.
 */
package app.message.listener;

import com.zallano.mobile.activity.message.ChatActivity;

import app.util.ToastUtil;

/***************************************************
 * ClassName: ChatErrorHandler
 * Description: 聊天 - 请求失败
 ***************************************************/
public class ChatErrorHandler implements Runnable {

    // FIELDS
    public final ChatActivity activity;
    public final String message;

    public ChatErrorHandler(ChatActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(activity.context, message);
        activity.listView.onRefreshComplete();
    }
}
