/*
 * When return_code is 1000, replaces the fragment's topics with the parsed data.topic_list and
 * notifies the topic adapter.
 */
package app.mall.community;

import app.util.JsonUtils;

import com.zallano.mobile.bean.ForumTopic;

import java.util.List;

import org.json.JSONObject;

public class TopicListRunnable implements Runnable {

    public final TopicListCallback callback;
    public final String json;

    public TopicListRunnable(TopicListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            int return_code = obj.getInt("return_code");
            if (return_code == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                List<ForumTopic> topic_list = JsonUtils.parseJsonList(data.getString("topic_list"),
                        new ForumTopic());
                // Topics are replaced rather than appended, but an empty list leaves the old
                // topics in place: with 4 topics held and 0 received, 4 are still shown.
                if (topic_list.size() > 0) {
                    callback.fragment.topics.clear();
                    callback.fragment.topics.addAll(topic_list);
                }
                callback.fragment.topicAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }
}
