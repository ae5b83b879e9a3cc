/*
 * Parses a school post-list response on the UI thread, appends the posts to the activity's posts
 * list, keeps the last post's updated time in lastUpdatedTime, and shows either the list or the
 * empty view by the total post count.
 */
package app.school;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class PostListSuccessTask implements Runnable {
    public final PostListResponseHandler handler;
    public final String message;

    public PostListSuccessTask(PostListResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(message);
            int code = object.getInt("return_code");
            // 1000: request succeeded
            if (code == 1000) {
                // The data value is read as a string and parsed as its own object before post_list
                // is read from it.
                JSONObject data = new JSONObject(object.getString("data"));
                String postList = data.getString("post_list");
                List<ForumPost> list = JsonUtils.parseJsonList(postList, new ForumPost());
                // An empty page adds nothing and leaves lastUpdatedTime as it was, so the next
                // request uses the same value.
                if (list.size() > 0) {
                    handler.activity.posts.addAll(list);
                    // For example, a page whose last post has updated time 1200 sets
                    // lastUpdatedTime to 1200.
                    handler.activity.lastUpdatedTime = list.get(list.size() - 1).getUpdated_time();
                    handler.activity.postAdapter.notifyDataSetChanged();
                }
                // Visibility is judged on the whole posts list, not the new page, so an empty page
                // after earlier pages keeps the list shown with no extra toast.
                if (handler.activity.posts.size() == 0) {
                    handler.activity.emptyView.setVisibility(View.VISIBLE);
                    handler.activity.listView.setVisibility(View.GONE);
                    handler.activity.emptyView.showEmpty(R.drawable.icon_empty_list, "还没有精选点评贴");
                } else {
                    handler.activity.emptyView.setVisibility(View.GONE);
                    handler.activity.listView.setVisibility(View.VISIBLE);
                }
            } else {
                // Any code other than 1000 shows the server's return_info text and leaves posts
                // unchanged.
                ToastUtil.showToast(handler.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }

        // This is reached on success, on an error code and on a caught exception, so onRefreshComplete() runs on
        // every path.
        handler.activity.scrollView.onRefreshComplete();
    }
}
