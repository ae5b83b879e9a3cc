package app.ui.forum;

import android.app.Activity;
import android.content.Intent;

import com.zallano.mobile.activity.forum.ForumPostInfoActivity;

import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * 帖子详情 - 删除结果：成功后关闭页面
 */
public class DeletePostTask implements Runnable {

    public final DeletePostCallback callback;
    public final String json;

    public DeletePostTask(DeletePostCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumPostInfoActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            ToastUtil.showToast(activity.context, obj.getString("return_info"));
            if (obj.getInt("return_code") == 1000) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("pid", activity.postId));
                activity.finish();
            }
        } catch (Exception e) {
        }
    }
}
