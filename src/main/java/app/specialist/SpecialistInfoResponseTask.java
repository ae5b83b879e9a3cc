/*
 * Applies a specialist-detail response on the UI thread. On return_code 1000 it parses the nested
 * data string, stores the specialist_info object in activity.specialist and asks the activity to
 * render it through callShowSpecialist; other codes toast return_info.
 */
package app.specialist;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.specialist.SpecialistDetailActivity;
import com.zallano.mobile.bean.ZsSpecialist;

import org.json.JSONObject;

public class SpecialistInfoResponseTask implements Runnable {
    public final SpecialistDetailCallback callback;
    public final String responseJson;

    public SpecialistInfoResponseTask(SpecialistDetailCallback callback, String responseJson) {
        this.callback = callback;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(responseJson);
            if (obj.getInt("return_code") == 1000) {
                obj = new JSONObject(obj.getString("data"));
                callback.activity.specialist = (ZsSpecialist) JsonUtils.parseJson(obj.getString("specialist_info"), new ZsSpecialist());
                // Runs after the assignment, so the activity's specialist field already holds the
                // parsed object when callShowSpecialist is called.
                SpecialistDetailActivity.callShowSpecialist(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
            // Any exception, from malformed JSON to a missing key, shows the generic connect_error
            // string instead of the exception text.
            ToastUtil.showToast(callback.activity.context, R.string.connect_error);
        }
        // Reached on every path, including a parse error.
        callback.activity.scrollView.onRefreshComplete();
    }
}
