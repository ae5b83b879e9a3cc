/*
 * Applies one page of the topic list on the UI thread: parsed topics are appended, lastId advances
 * to the tid of the last one, and the empty view reflects whether any topics are loaded in total.
 */
package app.ui.forum;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.forum.ForumTopicListActivity;
import com.zallano.mobile.bean.ForumTopic;

import org.json.JSONObject;

import java.util.List;

import app.util.JsonUtils;
import app.util.ToastUtil;

/**
 * 话题列表 - 结果处理：追加一页，lastId 取最后一个话题的 tid
 */
public class TopicPageTask implements Runnable {

    public final TopicPageCallback callback;
    public final String json;

    public TopicPageTask(TopicPageCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumTopicListActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            // Only return_code 1000 is success. data holds a JSON string and is parsed again
            // before topic_list is read.
            if (obj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                List<ForumTopic> topicList = JsonUtils.parseJsonList(data.getString("topic_list"), new ForumTopic());
                if (topicList.size() > 0) {
                    activity.topics.addAll(topicList);
                    activity.lastId = topicList.get(topicList.size() - 1).getTid();
                }
                activity.adapter.notifyDataSetChanged();
                // Tested on the whole list, so a later empty page does not bring back the empty
                // view; for example, 20 loaded topics followed by a page of 0 keeps it hidden.
                if (activity.topics.size() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.emptyView.showEmpty(R.drawable.icon_empty_list, "暂时还没有话题");
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showToast(activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs after success, an error code or a parse exception alike, so the pull indicator
        // stops in each case.
        activity.scrollView.onRefreshComplete();
    }
}
