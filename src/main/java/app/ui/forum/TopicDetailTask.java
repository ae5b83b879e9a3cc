/*
 * Fills the topic screen from one response on the UI thread. The topic header is replaced on every
 * call, while posts are appended page by page and lastId moves to the last pid received. The empty
 * view shows only when no posts are loaded at all.
 */
package app.ui.forum;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.forum.ForumTopicActivity;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.ForumTopic;

import org.json.JSONObject;

import java.util.List;

import app.util.JsonUtils;
import app.util.ToastUtil;

/**
 * 话题页 - 结果处理：话题信息，追加一页帖子，lastId 取最后一帖的 pid
 */
public class TopicDetailTask implements Runnable {

    public final TopicDetailCallback callback;
    public final String json;

    public TopicDetailTask(TopicDetailCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumTopicActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                // Every page, including later ones, parses topic_info again and shows it again.
                activity.topic = (ForumTopic) JsonUtils.parseJson(data.getString("topic_info"), new ForumTopic());
                ForumTopicActivity.callShowTopic(activity);
                List<ForumPost> postList = JsonUtils.parseJsonList(data.getString("post_list"), new ForumPost());
                if (postList.size() > 0) {
                    activity.posts.addAll(postList);
                    activity.lastId = postList.get(postList.size() - 1).getPid();
                }
                activity.adapter.notifyDataSetChanged();
                // Checks the whole list, not this page: an empty second page after 10 loaded posts
                // keeps the empty view hidden.
                if (activity.posts.size() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.emptyView.showEmpty(R.drawable.icon_empty_list, "这个话题还没有帖子，快来参与吧");
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showToast(activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs after success, an error code or a parse exception, so the refresh indicator stops
        // in each case.
        activity.scrollView.onRefreshComplete();
    }
}
