/*
 * Handles a send-message response on the UI thread. On return_code 1000 it appends the returned
 * message_info to the activity's messages, refreshes the list and scrolls to the bottom. For text
 * messages it also clears the input box. Other codes toast return_info, and exceptions are
 * swallowed.
 */
package app.message.listener;

import com.zallano.mobile.activity.message.ChatActivity;
import com.zallano.mobile.bean.MessageContent;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

/***************************************************
 * ClassName: ChatCreateParser
 * Description: 发送消息 - 结果处理：加到列表末尾，文字消息清空输入框
 ***************************************************/
public class ChatCreateParser implements Runnable {

    // FIELDS
    public final ChatCreateCallback callback;
    public final String json;

    public ChatCreateParser(ChatCreateCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ChatActivity activity = callback.activity;
        try {
            JSONObject jsonObj = new JSONObject(json);
            if (jsonObj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObj.getString("data"));
                MessageContent message = (MessageContent) JsonUtils.parseJson(data.getString("message_info"), new MessageContent());
                activity.messages.add(message);
                // ChatHistoryParser also sets lastId, to the mid of the first message in the list,
                // and treats 0 as nothing loaded. Sending into an empty chat therefore makes this
                // message the anchor, and the next history load is no longer treated as the first
                // page.
                if (activity.lastId == 0) {
                    activity.lastId = message.getMid();
                }
                activity.adapter.notifyDataSetChanged();
                ChatActivity.scrollToBottom(activity);
                if (callback.type == ChatActivity.TYPE_TEXT) {
                    // Cleared only after the server confirms, so a failed send keeps the typed
                    // text.
                    activity.inputEdit.getText().clear();
                }
            } else {
                ToastUtil.showToast(activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
