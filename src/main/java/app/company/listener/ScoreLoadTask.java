/*
 * Loads any earlier score on the UI thread. With return_code 1000 and is_score equal to 1, it
 * parses the score object into scoreData and refreshes the score views. Other return codes toast
 * return_info, and parse errors are silent.
 */
package app.company.listener;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.activity.company.CompanyScoreActivity;
import com.zallano.mobile.bean.CpCompanyScore;

import org.json.JSONObject;

public class ScoreLoadTask implements Runnable {

    public final ScoreLoadCallback callback;
    public final String response;

    public ScoreLoadTask(ScoreLoadCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(response);
            if (root.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(root.getString("data"));
                // A return_code of 1000 with any other is_score value, such as 0, leaves the form
                // at its current values.
                if (data.getInt("is_score") == 1) {
                    callback.activity.scoreData = (CpCompanyScore) JsonUtils.parseJson(data.getString("score"), new CpCompanyScore());
                    CompanyScoreActivity.refreshScoreViews(callback.activity);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, root.getString("return_info"));
            }
        } catch (Exception ignored) {
            // Ignore malformed current-score responses.
        }
    }
}
