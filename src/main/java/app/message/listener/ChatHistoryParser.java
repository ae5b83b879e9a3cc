/*
 * Handles a page of chat history on the UI thread. With return_code 1000 it prepends message_list
 * to the activity's messages and moves lastId to the new first message. It then refreshes the
 * adapter and, on the first page only, scrolls to the bottom. Other codes toast return_info. The
 * list's refresh is ended in every case, including after a swallowed exception.
 */
package app.message.listener;

import com.zallano.mobile.activity.message.ChatActivity;
import com.zallano.mobile.bean.MessageContent;

import org.json.JSONObject;

import java.util.List;

import app.util.JsonUtils;
import app.util.ToastUtil;

/***************************************************
 * ClassName: ChatHistoryParser
 * Description: 获取历史消息 - 结果处理：第一页后滚到底部，更早的消息加在前面
 ***************************************************/
public class ChatHistoryParser implements Runnable {

    // FIELDS
    public final ChatHistoryCallback callback;
    public final String json;

    public ChatHistoryParser(ChatHistoryCallback callback, String json) {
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
                List<MessageContent> list = JsonUtils.parseJsonList(data.getString("message_list"), new MessageContent());
                // Captured before lastId changes; 0 means nothing is loaded yet. Example: a first
                // load of 20 messages sets lastId to the first one's mid and scrolls down, and a
                // later pull sees a nonzero lastId and does not scroll. An empty result leaves
                // lastId at 0, so the next load still counts as first.
                boolean firstPage = activity.lastId == 0;
                if (list.size() > 0) {
                    activity.messages.addAll(0, list);
                    activity.lastId = list.get(0).getMid();
                }
                activity.adapter.notifyDataSetChanged();
                if (firstPage) {
                    ChatActivity.scrollToBottom(activity);
                }
            } else {
                ToastUtil.showToast(activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) {
            // ignored
        }
        activity.listView.onRefreshComplete();
    }
}
