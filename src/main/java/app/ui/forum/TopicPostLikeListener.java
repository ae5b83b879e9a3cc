/*
 * Receives row events from the topic screen's post list: a like change is written into the
 * matching post and the list is redrawn, and avatar, profession and school taps open their detail
 * screens.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumTopicActivity;

import app.forum.ForumItemListener;
import app.util.IntentNavigator;

/**
 * 话题页 - 帖子行的点击及点赞变化
 */
public class TopicPostLikeListener implements ForumItemListener {

    public final ForumTopicActivity activity;

    public TopicPostLikeListener(ForumTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeChanged(int position, int isLike, int likeNum) {
        // The new like state and count come from the caller and are stored as given, not
        // recomputed here.
        activity.posts.get(position).setIs_like(isLike);
        activity.posts.get(position).setLike_num(likeNum);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAvatarClick(int uid) {
        IntentNavigator.openProfile(activity.context, uid);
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
