/*
 * Patches is_like and like_num on the reply at the given position in the reply-detail screen's
 * replies list and redraws its adapter; position must be a valid index into replies.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumReplyInfoActivity;

import app.forum.ForumItemListener;

/**
 * 回复详情 - 回复点赞变化
 */
public class ReplyInfoAdapterCallback implements ForumItemListener {

    public final ForumReplyInfoActivity activity;

    public ReplyInfoAdapterCallback(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int position, int isLike, int likeNum) {
        activity.replies.get(position).setIs_like(isLike);
        activity.replies.get(position).setLike_num(likeNum);
        activity.adapter.notifyDataSetChanged();
    }
}
