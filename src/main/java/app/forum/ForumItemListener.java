/*
 * Callback for post list rows: only onLikeChanged must be implemented, and the click hooks default
 * to doing nothing.
 */
package app.forum;

/**
 * 帖子列表回调：点赞变化及各区域点击
 */
public interface ForumItemListener {

    void onLikeChanged(int position, int isLike, int likeNum);

    default void onAvatarClick(int uid) {
    }

    default void onTopicClick(int topicId) {
    }

    default void onProfessionClick(int position) {
    }

    default void onSchoolClick(int position) {
    }
}
