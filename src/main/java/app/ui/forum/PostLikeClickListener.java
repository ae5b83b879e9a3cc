/*
 * Applies like changes and follow clicks for the post row on the detail screen, keeping the post's
 * like fields and the activity's own-like entry in step.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.cart.listener.ForumActionListener;

/**
 * 帖子详情 - 帖子行的关注按钮及点赞变化
 */
public class PostLikeClickListener implements ForumActionListener {

    public final ForumPostInfoActivity activity;

    public PostLikeClickListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFollowClick() {
        ForumPostInfoActivity.callToggleFollow(activity);
    }

    @Override
    public void onLikeChanged(int position, int isLike, int likeNum) {
        // Compared before the setters overwrite it: stored 0 with incoming 1 calls
        // callAddSelfLike, stored 1 with incoming 0 calls callRemoveOwnLike, and equal values skip
        // both.
        if (activity.posts.get(position).getIs_like() != isLike) {
            if (isLike == 1) {
                ForumPostInfoActivity.callAddSelfLike(activity);
            } else {
                ForumPostInfoActivity.callRemoveOwnLike(activity);
            }
        }
        activity.posts.get(position).setIs_like(isLike);
        activity.posts.get(position).setLike_num(likeNum);
        ForumPostInfoActivity.callUpdateLikeState(activity);
        activity.postAdapter.notifyDataSetChanged();
    }
}
