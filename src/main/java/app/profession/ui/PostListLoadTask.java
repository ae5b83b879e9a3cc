/*
 * Appends a page of a profession's posts to ProfessionPostActivity and toggles between the list
 * and the empty view. It runs on the UI thread via PostListCallback. The last post's updated_time
 * is kept as lastUpdatedTime, the paging cursor.
 */
package app.profession.ui;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class PostListLoadTask implements Runnable {

    public final PostListCallback callback;
    public final String response;

    public PostListLoadTask(PostListCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List<ForumPost> list = JsonUtils.parseJsonList(data.getString("post_list"), new ForumPost());
                // A non-empty page is appended to the posts already shown and never replaces them.
                if (list.size() > 0) {
                    callback.activity.posts.addAll(list);
                    // For example, a page whose last post has updated_time T sets lastUpdatedTime
                    // to T.
                    callback.activity.lastUpdatedTime = list.get(list.size()-1).getUpdated_time();
                    callback.activity.adapter.notifyDataSetChanged();
                }
                // Visibility depends on the whole posts list, not the page, so an empty later page
                // keeps the list visible.
                if (callback.activity.posts.size() == 0) {
                    callback.activity.emptyView.setVisibility(View.VISIBLE);
                    callback.activity.listView.setVisibility(View.GONE);
                    callback.activity.emptyView.showEmpty(R.drawable.icon_empty_list, "还没有精选讨论帖");
                } else {
                    callback.activity.emptyView.setVisibility(View.GONE);
                    callback.activity.listView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, result.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs on every branch, including when parsing throws, so the pull gesture is released.
        callback.activity.scrollView.onRefreshComplete();
    }
}
