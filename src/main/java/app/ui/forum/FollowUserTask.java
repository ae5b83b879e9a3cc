/*
 * Applies a follow response on the UI thread: return_code 1000 flips the activity's followState
 * and pushes it into the post adapter, and return_info is toasted whatever the code.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * 帖子详情 - 关注结果：成功时切换关注状态
 */
public class FollowUserTask implements Runnable {

    public final FollowUserCallback callback;
    public final String json;

    public FollowUserTask(FollowUserCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumPostInfoActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                // Toggled locally, not read from the response: 1 becomes 0, and 0 or any other
                // value becomes 1.
                activity.followState = activity.followState == 1 ? 0 : 1;
                activity.postAdapter.setFollowState(activity.followState);
                activity.postAdapter.notifyDataSetChanged();
            }
            ToastUtil.showToast(activity.context, obj.getString("return_info"));
        } catch (Exception e) {
        }
    }
}
