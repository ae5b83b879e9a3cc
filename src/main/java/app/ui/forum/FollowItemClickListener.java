package app.ui.forum;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumFollowActivity;

import app.util.IntentNavigator;

/**
 * 关注的人的帖子 - 打开帖子
 */
public class FollowItemClickListener implements AdapterView.OnItemClickListener {

    public final ForumFollowActivity activity;

    public FollowItemClickListener(ForumFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentNavigator.openForumPost(activity.context, activity.posts.get(position).getPid());
    }
}
