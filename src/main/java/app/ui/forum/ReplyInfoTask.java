/*
 * Applies a reply-detail response on the UI thread: stores and renders the reply, then restarts
 * the nested reply list from the beginning.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumReplyInfoActivity;
import com.zallano.mobile.bean.ForumReply;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

/**
 * 回复详情 - 结果处理：显示回复，再从头加载其下的回复
 */
public class ReplyInfoTask implements Runnable {

    public final ReplyInfoCallback callback;
    public final String json;

    public ReplyInfoTask(ReplyInfoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumReplyInfoActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                activity.reply = (ForumReply) JsonUtils.parseJson(data.getString("reply_info"), new ForumReply());
                ForumReplyInfoActivity.callRenderReply(activity);
                // lastId and replies are reset before callLoadThread so it loads from the start
                // rather than appending after the old rows.
                activity.lastId = 0;
                activity.replies.clear();
                ForumReplyInfoActivity.callLoadThread(activity);
            } else {
                ToastUtil.showToast(activity.context, obj.getString("return_info"));
                // The refresh is ended here only on the rejection and parse-error paths; on
                // success it is left running while callLoadThread continues the load.
                activity.scrollView.onRefreshComplete();
            }
        } catch (Exception e) {
            activity.scrollView.onRefreshComplete();
        }
    }
}
