/*
 * Applies a page of the conversation list response on the UI thread, appending conversations to
 * the activity's list and advancing its lastSendTime. A non-1000 return_code shows return_info,
 * any exception shows the connect_error string, and the refresh indicator completes afterwards in
 * every case.
 */
package app.message.listener;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.bean.Conversation;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

/***************************************************
 * ClassName: ConversationListDataParser
 * Description: 获取会话列表-结果处理
 ***************************************************/
public class ConversationListDataParser implements Runnable {

    // FIELDS
    public final ConversationListRequestCallback callback;
    /**
     * Raw response body; it is parsed only when run() executes.
     */
    public final String json;

    public ConversationListDataParser(ConversationListRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObj = new JSONObject(json);
            int return_code = jsonObj.getInt("return_code");
            if (return_code == 1000) {
                JSONObject data = new JSONObject(jsonObj.getString("data"));
                List<Conversation> conversations = JsonUtils.parseJsonList(data.getString("conversation_list"), new Conversation());
                if (conversations.size() > 0) {
                    // New items are appended and earlier ones are kept. lastSendTime comes from
                    // the final element of the whole list: with 20 loaded and 10 added, it is
                    // taken from item 30.
                    callback.activity.conversations.addAll(conversations);
                    callback.activity.lastSendTime = callback.activity.conversations.get(callback.activity.conversations.size() - 1).getLast_send_time();
                }
                // The adapter is notified even when the page is empty.
                callback.activity.adapter.notifyDataSetChanged();
                // The unread count is fetched again only while a MainActivity instance exists.
                if (MainActivity.instance != null) {
                    MainActivity.instance.fetchUnreadCount();
                }
            } else {
                ToastUtil.showToast(callback.activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(callback.activity.context, R.string.connect_error);
        }
        callback.activity.scrollView.onRefreshComplete();
    }
}
