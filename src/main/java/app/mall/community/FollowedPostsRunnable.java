/*
 * Applies a followed-posts reply on the UI thread. When return_code is 1000, the parsed posts are
 * appended to the fragment's list, either the empty view or the list is shown, and the adapter is
 * notified.
 */
package app.mall.community;

import android.view.View;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

public class FollowedPostsRunnable implements Runnable {

    public final FollowedPostsCallback callback;
    public final String json;

    public FollowedPostsRunnable(FollowedPostsCallback callback, String json) {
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
                // An empty page leaves posts and lastUpdatedTime unchanged. Otherwise
                // lastUpdatedTime comes from the last post of the whole list: with 10 posts held
                // and 5 received, it is read from the 15th.
                if (post_list.size() > 0) {
                    this.callback.fragment.posts.addAll(post_list);
                    this.callback.fragment.lastUpdatedTime = this.callback.fragment.posts.get(this.callback.fragment.posts.size() - 1).getUpdated_time();
                }
                // The check covers the whole list, so an empty page after earlier pages keeps the
                // list visible; the empty message says there are no followed posts yet.
                if (this.callback.fragment.posts.size() == 0) {
                    this.callback.fragment.emptyView.setVisibility(View.VISIBLE);
                    this.callback.fragment.listView.setVisibility(View.GONE);
                    this.callback.fragment.emptyView.showEmpty(R.drawable.icon_empty_list, "暂没有关注的帖子");
                } else {
                    this.callback.fragment.emptyView.setVisibility(View.GONE);
                    this.callback.fragment.listView.setVisibility(View.VISIBLE);
                }
                this.callback.fragment.postAdapter.notifyDataSetChanged();
            } else {
                // Other return codes toast return_info, while a parse exception toasts
                // connect_error.
                ToastUtil.showToast(this.callback.fragment.getActivity(), obj.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(this.callback.fragment.getActivity(), R.string.connect_error);
        }
        // Reached after both branches and the catch, so the refresh state ends even when parsing
        // fails.
        this.callback.fragment.scrollView.onRefreshComplete();
    }
}
