package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.bean.ForumPost;

import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * 帖子详情 - 删除回复结果：移除所选回复并更新回复数
 */
public class DeleteReplyTask implements Runnable {

    public final DeleteReplyCallback callback;
    public final String json;

    public DeleteReplyTask(DeleteReplyCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumPostInfoActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                if (activity.selectedReplyIndex < activity.replies.size()) {
                    activity.replies.remove(activity.selectedReplyIndex);
                }
                ForumPost post = activity.posts.get(0);
                if (post.getReply_num() > 0) {
                    post.setReply_num(post.getReply_num() - 1);
                }
                ForumPostInfoActivity.callUpdateReplyCount(activity);
                activity.replyAdapter.notifyDataSetChanged();
                activity.postAdapter.notifyDataSetChanged();
            }
            ToastUtil.showToast(activity.context, obj.getString("return_info"));
        } catch (Exception e) {
        }
    }
}
