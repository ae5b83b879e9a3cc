/*
 * Applies a post-list reply on the UI thread. With return_code 1000, the parsed posts go onto the
 * fragment's list, the list or an empty view is shown, and the adapter is notified. Other codes
 * toast return_info.
 */
package app.mall.community;

import android.view.View;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

public class PostRefreshRunnable implements Runnable {

    public final PostRefreshCallback callback;
    public final String json;

    public PostRefreshRunnable(PostRefreshCallback callback, String json) {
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
                // Posts are appended, not replaced; a pull-down in PullRefreshListener clears them first.
                // lastUpdatedTime comes from the last item of the whole list.
                if (post_list.size() > 0) {
                    // For example, 10 posts held and a page of 5 gives 15 posts, and
                    // lastUpdatedTime is read from the 15th.
                    callback.fragment.posts.addAll(post_list);
                    callback.fragment.lastUpdatedTime = callback.fragment.posts.get(callback.fragment.posts.size() - 1).getUpdated_time();
                }
                // The empty view replaces the list only when the whole list is still empty, as
                // after a pull-down clear followed by an empty page.
                if (callback.fragment.posts.size() == 0) {
                    callback.fragment.emptyView.setVisibility(View.VISIBLE);
                    callback.fragment.listView.setVisibility(View.GONE);

                    // A circle_id above 0 gets a message that names the user's circle and invites
                    // a first post only schoolmates can see. Otherwise the message asks the user
                    // to choose a middle school in the profile and then refresh.
                    if (callback.fragment.userInfo.getCircle_id() > 0) {
                        callback.fragment.emptyView.showEmpty(
                                R.drawable.icon_empty_list,
                                "【" + callback.fragment.userInfo.getCircle_name() + "】同学圈还没帖子，点击右下方的按钮，发布第一个同学圈贴子吧，只有同校的同学才可以看到哦！");
                    } else {
                        callback.fragment.emptyView.showEmpty(
                                R.drawable.icon_empty_list,
                                "您还没有选择所在中学，请进入【个人主页】->【修改个人资料】选择中学后刷新");
                    }
                } else {
                    callback.fragment.emptyView.setVisibility(View.GONE);
                    callback.fragment.listView.setVisibility(View.VISIBLE);
                }

                callback.fragment.postAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(callback.fragment.getActivity(), obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Parse exceptions are swallowed, yet this line still runs, so the refresh state ends.
        callback.fragment.scrollView.onRefreshComplete();
    }
}
