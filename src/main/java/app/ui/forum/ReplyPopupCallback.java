/*
 * Handles reply popup events on the post detail screen: image picking goes through the activity's
 * permission check, and a sent reply raises the post's reply count and reloads the replies.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.bean.ForumPost;

import app.widget.popup.ReplyInputPopup;

/**
 * 帖子详情 - 回复输入框回调：选择图片；回复成功后更新回复数并重新加载回复
 */
public class ReplyPopupCallback implements ReplyInputPopup.ReplyListener {

    public final ForumPostInfoActivity activity;

    public ReplyPopupCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickImage() {
        ForumPostInfoActivity.callPickImageWithPermission(activity);
    }

    @Override
    public void onReplySent() {
        ForumPost post = activity.posts.get(0);
        post.setReply_num(post.getReply_num() + 1);
        ForumPostInfoActivity.callUpdateReplyCount(activity);
        activity.postAdapter.notifyDataSetChanged();
        // Clearing first makes the reload fill an empty list instead of appending after the old
        // rows.
        activity.replies.clear();
        activity.replyAdapter.notifyDataSetChanged();
        ForumPostInfoActivity.callLoadReplies(activity);
    }
}
