/*
 * Applies one page of replies on the post detail screen on the UI thread, appending to the replies
 * already shown.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.bean.ForumReply;

import org.json.JSONObject;

import java.util.List;

import app.util.JsonUtils;
import app.util.ToastUtil;

/**
 * 帖子详情 - 回复列表结果处理，追加到已有回复之后
 */
public class ReplyListTask implements Runnable {

    public final ReplyListCallback callback;
    public final String json;

    public ReplyListTask(ReplyListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumPostInfoActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                List<ForumReply> replyList = JsonUtils.parseJsonList(data.getString("reply_list"), new ForumReply());
                // Appends without clearing, so a pull-down must clear replies first, as
                // PostRefreshListener does; an empty page adds nothing but still redraws.
                activity.replies.addAll(replyList);
                activity.replyAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Reached on every path through the try, so the scroll view's refresh ends after success,
        // a rejected response or a parse error.
        activity.scrollView.onRefreshComplete();
    }
}
