/*
 * Applies one page of the like list on the UI thread: likes are appended, lastId moves to the last
 * one received, and the empty view is shown or hidden from the size of the whole list.
 */
package app.ui.forum;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.forum.ForumLikeActivity;
import com.zallano.mobile.bean.ForumLike;

import org.json.JSONObject;

import java.util.List;

import app.util.JsonUtils;
import app.util.ToastUtil;

/**
 * 点赞列表 - 结果处理：追加一页，lastId 取最后一条
 */
public class LikeListTask implements Runnable {

    public final LikeListCallback callback;
    public final String json;

    public LikeListTask(LikeListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        ForumLikeActivity activity = callback.activity;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                List<ForumLike> likeList = JsonUtils.parseJsonList(data.getString("like_list"), new ForumLike());
                // An empty page leaves both the list and lastId unchanged, so lastId still names
                // the last like already shown.
                if (likeList.size() > 0) {
                    activity.likes.addAll(likeList);
                    activity.lastId = likeList.get(likeList.size() - 1).getLid();
                }
                activity.adapter.notifyDataSetChanged();
                // Checked on the accumulated list, not the page: an empty second page after 20
                // likes keeps the empty view hidden.
                if (activity.likes.size() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.emptyView.showEmpty(R.drawable.icon_empty_list, "还没有人点赞");
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showToast(activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Reached on every path through the try, so the pull indicator ends after success, a
        // rejected response or a parse error.
        activity.likeList.onRefreshComplete();
    }
}
