/*
 * Applies a follow or unfollow reply on the UI thread. When return_code is 1000 it copies
 * is_follow from the nested data into the activity and redraws the follow state; otherwise it
 * toasts return_info.
 */
package app.company.listener;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

import app.util.ToastUtil;

import org.json.JSONObject;

public class CompanyFollowResponseTask implements Runnable {

    public final CompanyFollowCallback callback;
    public final String response;

    public CompanyFollowResponseTask(CompanyFollowCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(response);
            if (root.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(root.getString("data"));
                // followed is set before refreshFollow so the redraw reads the new value; a
                // missing is_follow throws first and leaves both unchanged.
                callback.activity.followed = data.getInt("is_follow");
                CompanyDetailActivity.refreshFollow(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.context, root.getString("return_info"));
            }
        } catch (Exception ignored) {
            // Ignore malformed responses on follow state.
        }
        // Runs after success, server error or parse failure alike, so onRefreshComplete() is called for every
        // response.
        callback.activity.scrollView.onRefreshComplete();
    }
}
