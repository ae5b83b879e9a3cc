/*
 * Appends a further page of posts on the UI thread when return_code is 1000, then notifies the
 * adapter. Other return codes toast return_info.
 */
package app.mall.community;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

public class PostListAppendRunnable implements Runnable {

    public final PostListCallback callback;
    public final String json;

    public PostListAppendRunnable(PostListCallback callback, String json) {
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
                List<ForumPost> post_list = JsonUtils.parseJsonList(data.getString("post_list"),
                        new ForumPost());
                // lastUpdatedTime is read from the last post of this page, which after addAll is
                // also the last of the whole list; an empty page leaves it unchanged.
                if (post_list.size() > 0) {
                    callback.fragment.posts.addAll(post_list);
                    callback.fragment.lastUpdatedTime = post_list.get(post_list.size() - 1).getUpdated_time();
                }
                callback.fragment.postAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(callback.fragment.getActivity(),
                        obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Reached after both branches and the catch. A parse exception shows no message, but the
        // refresh state still ends.
        callback.fragment.scrollView.onRefreshComplete();
    }
}
