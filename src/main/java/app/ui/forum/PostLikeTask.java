/*
 * Applies a like or unlike response on the UI thread, feeding the server's like_num into
 * PostLikeClickListener; a rejected response only toasts return_info.
 */
package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * 帖子详情 - 点赞/取消点赞结果：isLike 为 1 点赞，0 取消
 */
public class PostLikeTask implements Runnable {

    public final ForumPostInfoActivity activity;
    public final String json;
    public final int isLike;

    public PostLikeTask(ForumPostInfoActivity activity, String json, int isLike) {
        this.activity = activity;
        this.json = json;
        this.isLike = isLike;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                // Position 0 is the single post that PostInfoTask leaves in posts; the count comes
                // from the server, not from adding one locally.
                new PostLikeClickListener(activity).onLikeChanged(0, isLike, data.getInt("like_num"));
            } else {
                ToastUtil.showToast(activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
