/*
 * Opens the post detail for a tapped row of the topic screen, taking the pid from the activity's
 * posts at that position, so the list order must match posts.
 */
package app.ui.forum;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumTopicActivity;

import app.util.IntentNavigator;

/**
 * 话题页 - 打开帖子
 */
public class TopicPostClickListener implements AdapterView.OnItemClickListener {

    public final ForumTopicActivity activity;

    public TopicPostClickListener(ForumTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentNavigator.openForumPost(activity.context, activity.posts.get(position).getPid());
    }
}
