/*
 * Callbacks for a click on following a post's author and for a change in like state and count at a
 * position.
 */
package app.cart.listener;

/**
 * 帖子详情回调：关注作者及点赞变化
 */
public interface ForumActionListener {

    void onFollowClick();

    void onLikeChanged(int position, int isLike, int likeNum);
}
