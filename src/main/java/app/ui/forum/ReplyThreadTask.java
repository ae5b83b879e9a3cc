/*
 * Parses one page of sub-replies on the UI thread, appends it to the activity's replies and
 * advances the lastId cursor used for the next page.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumReplyInfoActivity;
import com.zallano.mobile.bean.ForumReply;

import org.json.JSONObject;

import java.util.List;

import app.util.JsonUtils;
import app.util.ToastUtil;

/**
 * 回复详情 - 其下的回复：追加一页，lastId 取最后一条的 rid
 */
public class ReplyThreadTask implements Runnable {

    public final ReplyThreadCallback callback;
    public final String json;

    public ReplyThreadTask(ReplyThreadCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumReplyInfoActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            // Only return_code 1000 counts as success, and any other code shows return_info. data
            // arrives as a JSON string, so it is parsed a second time.
            if (obj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                List<ForumReply> replyList = JsonUtils.parseJsonList(data.getString("reply_list"), new ForumReply());
                if (replyList.size() > 0) {
                    activity.replies.addAll(replyList);
                    // lastId becomes the rid of the last row; an empty page leaves it untouched.
                    activity.lastId = replyList.get(replyList.size() - 1).getRid();
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Reached after success, an error code or a parse exception alike, so the pull indicator
        // stops in each case.
        activity.scrollView.onRefreshComplete();
    }
}
