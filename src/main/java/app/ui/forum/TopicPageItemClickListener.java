/*
 * Handles a tap on the topic list in two modes. When the screen was opened for publishing, the
 * chosen topic is sent back to the caller; otherwise the topic's own page opens.
 */
package app.ui.forum;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.forum.ForumTopicListActivity;
import com.zallano.mobile.bean.ForumTopic;

import app.util.IntentNavigator;

/**
 * 话题列表 - 选择话题（发帖时返回）或打开话题页
 */
public class TopicPageItemClickListener implements AdapterView.OnItemClickListener {

    public final ForumTopicListActivity activity;

    public TopicPageItemClickListener(ForumTopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ForumTopic topic = activity.topics.get(position);
        // The result carries topic_id and topic_name extras, and finish delivers them to the
        // screen that started this one for a result.
        if (activity.isPublish) {
            activity.setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("topic_id", topic.getTid())
                    .putExtra("topic_name", topic.getName()));
            activity.finish();
        } else {
            // position indexes topics directly, so the list must show topics in the same order and
            // without header rows.
            IntentNavigator.openForumTopic(activity.context, topic.getTid());
        }
    }
}
