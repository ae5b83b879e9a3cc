/*
 * Handles taps and like changes on the post row of the post detail screen. Navigation taps open
 * screens through IntentNavigator, with profession and school IDs read from the post at the given
 * position; like changes go through PostLikeClickListener.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import app.forum.ForumItemListener;
import app.util.IntentNavigator;

/**
 * 帖子详情 - 帖子行的点击及点赞变化
 */
public class PostAdapterCallback implements ForumItemListener {

    public final ForumPostInfoActivity activity;

    public PostAdapterCallback(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int position, int isLike, int likeNum) {
        // A new PostLikeClickListener per call keeps one code path for like changes, shared with
        // PostLikeTask, including the own-like bookkeeping.
        new PostLikeClickListener(activity).onLikeChanged(position, isLike, likeNum);
    }

    @Override
    public void onAvatarClick(int uid) {
        IntentNavigator.openProfile(activity.context, uid);
    }

    @Override
    public void onTopicClick(int topicId) {
        IntentNavigator.openForumTopic(activity.context, topicId);
    }

    @Override
    public void onProfessionClick(int position) {
        IntentNavigator.openProfessionDetail(activity.context, activity.posts.get(position).getProfession_info().getPid());
    }

    @Override
    public void onSchoolClick(int position) {
        IntentNavigator.openSchoolDetail(activity.context, activity.posts.get(position).getSchool_info().getSid());
    }
}
