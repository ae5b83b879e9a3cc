/*
 * Appends one page of followed professions to ProfessionFollowActivity and switches between the
 * grid and the empty view. FollowListCallback posts it to the UI thread. It pages by lastId, which
 * ProfessionFollowRefreshListener resets to 0, after clearing follows, before a pull-down reload.
 */
package app.profession.ui;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsProfession;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class FollowListLoadTask implements Runnable {

    public final FollowListCallback callback;
    public final String response;

    public FollowListLoadTask(FollowListCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List<ZsProfession> list = JsonUtils.parseJsonList(data.getString("profession_list"), new ZsProfession());
                // A non-empty page is always appended to the existing follows; only the pull-down
                // listener clears them.
                if (list.size() > 0) {
                    callback.activity.follows.addAll(list);
                    // The last item's follow_id becomes the cursor; for example, a page ending
                    // with follow_id 57 sets lastId to 57 for the next pull-up.
                    callback.activity.lastId = list.get(list.size()-1).getFollow_id();
                    callback.activity.followAdapter.notifyDataSetChanged();
                    callback.activity.emptyView.setVisibility(View.GONE);
                    callback.activity.followGrid.setVisibility(View.VISIBLE);
                } else {
                    // An empty page means either nothing is followed at all, which shows the empty
                    // view, or paging reached the end, which shows a no-more-data toast.
                    if (callback.activity.follows.size() == 0) {
                        callback.activity.emptyView.setVisibility(View.VISIBLE);
                        callback.activity.followGrid.setVisibility(View.GONE);
                        callback.activity.emptyView.showEmpty(R.drawable.icon_empty_list, "您没有关注专业");
                    } else {
                        ToastUtil.showToast(callback.activity.mContext, R.string.no_more_data);
                    }
                }
            } else {
                ToastUtil.showToast(callback.activity.mContext, result.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(callback.activity.mContext, R.string.connect_error);
        }
        // Stops the refresh indicator after success, server error or caught exception, so another
        // pull can start.
        callback.activity.scrollWrap.onRefreshComplete();
    }
}
