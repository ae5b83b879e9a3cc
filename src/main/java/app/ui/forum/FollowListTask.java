package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumFollowActivity;
import com.zallano.mobile.bean.ForumPost;

import org.json.JSONObject;

import java.util.List;

import app.util.JsonUtils;
import app.util.ToastUtil;

/**
 * 关注的人的帖子 - 结果处理：追加一页，lastId 取最后一帖的 pid
 */
public class FollowListTask implements Runnable {

    public final FollowListCallback callback;
    public final String json;

    public FollowListTask(FollowListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumFollowActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                List<ForumPost> postList = JsonUtils.parseJsonList(data.getString("post_list"), new ForumPost());
                if (postList.size() > 0) {
                    activity.posts.addAll(postList);
                    activity.lastId = postList.get(postList.size() - 1).getPid();
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        activity.scrollView.onRefreshComplete();
    }
}
