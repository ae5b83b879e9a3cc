/*
 * Appends one page of users to FollowListActivity on the UI thread and moves lastRid to the rid of
 * the page's last user. FollowRefreshListener clears users and sets lastRid to 0 before a pull
 * down, so this task only appends.
 */
package app.client.core.ui.my;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.FollowUser;

import java.util.List;

import org.json.JSONObject;

/**
 * Appends one page of users and advances the last_rid cursor.
 */
public class FollowListTask implements Runnable {
    public final FollowListRequestCallback callback;
    public final String json;

    public FollowListTask(FollowListRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                List<FollowUser> list = JsonUtils.parseJsonList(data.getString("user_list"), new FollowUser());
                if (list.size() > 0) {
                    callback.activity.users.addAll(list);
                    // For example, a page of 20 users whose last entry has rid 57 sets lastRid to
                    // 57.
                    callback.activity.lastRid = list.get(list.size() - 1).getRid();
                    callback.activity.adapter.notifyDataSetChanged();
                } else if (callback.activity.users.size() > 0) {
                    ToastUtil.showToast(callback.activity.context, R.string.no_more_data);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
        callback.activity.scrollView.onRefreshComplete();
    }
}
