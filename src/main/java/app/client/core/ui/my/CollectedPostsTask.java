/*
 * Adds one page of collected posts to MyPostListActivity on the UI thread. Pages are only appended
 * here. The cursor for the next page comes from the server's last_id, not from the posts
 * themselves. The empty view shows only when no posts exist at all after this page.
 */
package app.client.core.ui.my;

import android.view.View;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

/**
 * Appends one page of collected posts; the server gives the last_id of the next page.
 */
public class CollectedPostsTask implements Runnable {
    public final CollectedPostsRequestCallback callback;
    public final String json;

    public CollectedPostsTask(CollectedPostsRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                List<ForumPost> list = JsonUtils.parseJsonList(data.getString("post_list"), new ForumPost());
                // An empty page leaves both posts and lastUpdatedTime unchanged.
                if (list.size() > 0) {
                    callback.activity.posts.addAll(list);
                    // last_id goes into the same lastUpdatedTime field that ForumPostsTask fills
                    // with updated_time, so what the field holds depends on which task ran.
                    callback.activity.lastUpdatedTime = data.getInt("last_id");
                }
                callback.activity.adapter.notifyDataSetChanged();
                // This checks the total, not the page. An empty first page shows the empty view,
                // while an empty page after 10 posts keeps those posts visible.
                if (callback.activity.posts.size() == 0) {
                    callback.activity.emptyView.setVisibility(View.VISIBLE);
                    callback.activity.postList.setVisibility(View.GONE);
                    callback.activity.emptyView.showEmpty(R.drawable.icon_empty_list, "还没有帖子");
                } else {
                    callback.activity.emptyView.setVisibility(View.GONE);
                    callback.activity.postList.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
        callback.activity.scrollView.onRefreshComplete();
    }
}
