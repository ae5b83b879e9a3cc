/*
 * Runs on the UI thread with the raw detail response. It parses the response into the activity's
 * profession, schools, share info, posts and follow state, then asks
 * ProfessionDetailActivity.showProfession to render them. ProfessionDetailCallback.onSuccess posts
 * it through runOnUiThread, so these activity fields are written on the UI thread. The refresh
 * indicator is stopped at the end whichever branch is taken.
 */
package app.profession.ui;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.profession.ProfessionDetailActivity;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.ShareBean;
import com.zallano.mobile.bean.ZsProfession;
import com.zallano.mobile.bean.ZsSchoolProfession;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class DetailLoadTask implements Runnable {

    public final ProfessionDetailCallback callback;
    public final String response;

    public DetailLoadTask(ProfessionDetailCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(response);
            // Only return_code 1000 takes the parse path; any other code shows the server's own
            // return_info text instead.
            if (result.getInt("return_code") == 1000) {
                // The data field is read as a string and parsed again into its own JSONObject.
                JSONObject data = new JSONObject(result.getString("data"));
                callback.activity.profession = (ZsProfession) JsonUtils.parseJson(data.getString("profession_info"), new ZsProfession());
                List<ZsSchoolProfession> list = JsonUtils.parseJsonList(data.getString("school_list"), new ZsSchoolProfession());
                // Schools are cleared first, so a reload replaces them rather than appending; a
                // null list leaves the list empty.
                callback.activity.schools.clear();
                if (list != null) callback.activity.schools.addAll(list);
                // A missing key throws here, so fields assigned earlier keep their new values and
                // showProfession is skipped.
                callback.activity.shareBean = (ShareBean) JsonUtils.parseJson(data.getString("share"), new ShareBean());
                List<ForumPost> posts = JsonUtils.parseJsonList(data.getString("post_list"), new ForumPost());
                // Posts are replaced only when the response carries at least one, so an empty or
                // null post_list keeps the previous posts.
                if (posts != null && posts.size() > 0) {
                    callback.activity.posts.clear();
                    callback.activity.posts.addAll(posts);
                }
                callback.activity.followState = data.getInt("is_follow");
                ProfessionDetailActivity.showProfession(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.mContext, result.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(callback.activity.mContext, R.string.connect_error);
        }
        // Reached after success, server error and caught exception alike, so the pull-to-refresh
        // spinner is released each time.
        callback.activity.scrollWrap.onRefreshComplete();
    }
}
