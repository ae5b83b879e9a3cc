/*
 * Reacts to every event from the chat screen by showing one fixed toast text. The event data is
 * ignored, so an event of any kind produces the same message.
 */
package app.message.listener;

import com.zallano.mobile.activity.message.ChatActivity;

import app.util.ToastUtil;

import app.callback.EventListener;

/***************************************************
 * ClassName: ChatActionListener
 * Description: 聊天窗口-事件监听
 ***************************************************/
public class ChatActionListener implements EventListener {

    // FIELDS
    public final ChatActivity activity;

    public ChatActionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object data) {
        ToastUtil.showToast(activity.context, "已复制");
    }
}
