package app.ui.forum;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * 帖子详情 - 收藏结果：成功时切换收藏状态
 */
public class CollectTask implements Runnable {

    public final CollectCallback callback;
    public final String json;

    public CollectTask(CollectCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumPostInfoActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                activity.collected = !activity.collected;
            }
            ToastUtil.showToast(activity.context, obj.getString("return_info"));
        } catch (Exception e) {
        }
    }
}
