/*
 * Handles one page of posts on the UI thread. With return_code 1000 it parses data.post_list into
 * ForumPost objects, appends them, records the last pid, redraws the adapter and, if the profile
 * is already loaded, refreshes the header. Other codes toast return_info, and the pull indicator
 * is ended in every case.
 */
package core.app.main.ui.callback;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.activity.my.ProfileActivity;
import com.zallano.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

/**
 * Appends one page of the user's posts; the cursor is the pid of the last post.
 */
public class PostsLoadTask implements Runnable {
    public final PostsLoadCallback callback;
    public final String json;

    public PostsLoadTask(PostsLoadCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                // The data value is read as a string and parsed again into its own JSONObject.
                JSONObject data = new JSONObject(object.getString("data"));
                List<ForumPost> list = JsonUtils.parseJsonList(data.getString("post_list"), new ForumPost());
                // An empty page leaves both posts and lastPostId unchanged. Example: a page whose
                // last post has pid 88 sets lastPostId to 88.
                if (list.size() > 0) {
                    callback.activity.posts.addAll(list);
                    callback.activity.lastPostId = list.get(list.size() - 1).getPid();
                }
                callback.activity.postAdapter.notifyDataSetChanged();
                // userInfo stays null until ProfileLoadTask has parsed the profile, so the header
                // refresh is skipped when posts arrive first.
                if (callback.activity.userInfo != null) {
                    ProfileActivity.callRefreshUserInfo(callback.activity);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This line is outside the try, so the pull indicator stops even after an error code or a
        // parse failure.
        callback.activity.scrollView.onRefreshComplete();
    }
}
