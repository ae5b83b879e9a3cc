/*
 * Parses the spreader index response on the UI thread. On return_code 1000 the nested info object
 * becomes a SpreaderData that is handed to SpreadIndexActivity.onSpreaderDataLoaded; otherwise
 * return_info is toasted.
 */
package app.spread;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.spread.SpreadIndexActivity;
import com.zallano.mobile.bean.SpreaderData;

import org.json.JSONObject;

public class SpreadIndexInfoTask implements Runnable {
    public final SpreadIndexCallback callback;
    public final String responseJson;

    public SpreadIndexInfoTask(SpreadIndexCallback callback, String responseJson) {
        this.callback = callback;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(responseJson);
            if (obj.getInt("return_code") == 1000) {
                obj = new JSONObject(obj.getString("data"));
                SpreaderData data = (SpreaderData) JsonUtils.parseJson(obj.getString("info"), new SpreaderData());
                SpreadIndexActivity.onSpreaderDataLoaded(callback.activity, data);
            } else {
                ToastUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
            // Parse failures show the generic connect_error resource instead of the exception
            // detail, so a malformed body and a missing info key look the same to the user.
            ToastUtil.showToast(callback.activity.context, R.string.connect_error);
        }
        // Reached on every path, also after a parse error.
        callback.activity.refreshLayout.onRefreshComplete();
    }
}
