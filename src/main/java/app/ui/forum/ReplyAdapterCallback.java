/*
 * Patches is_like and like_num on the reply at the given position in the post detail's replies
 * list and redraws the reply adapter; position must be a valid index into replies.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.forum.ForumItemListener;

/**
 * 帖子详情 - 回复点赞变化
 */
public class ReplyAdapterCallback implements ForumItemListener {

    public final ForumPostInfoActivity activity;

    public ReplyAdapterCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int position, int isLike, int likeNum) {
        activity.replies.get(position).setIs_like(isLike);
        activity.replies.get(position).setLike_num(likeNum);
        activity.replyAdapter.notifyDataSetChanged();
    }
}
