/*
 * Parses a share response on the UI thread. On return_code 1000 it passes the parsed share_info
 * object to SpreadIndexActivity.onShareDataLoaded; other codes toast return_info.
 */
package app.spread;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.activity.spread.SpreadIndexActivity;
import com.zallano.mobile.bean.ShareBean;

import org.json.JSONObject;

public class ShareInfoTask implements Runnable {
    public final ShareCallback callback;
    public final String responseJson;

    public ShareInfoTask(ShareCallback callback, String responseJson) {
        this.callback = callback;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        try {
            // Any exception, including one from a malformed body, ends the task with no toast and
            // no UI change.
            JSONObject obj = new JSONObject(responseJson);
            if (obj.getInt("return_code") == 1000) {
                obj = new JSONObject(obj.getString("data"));
                ShareBean data = (ShareBean) JsonUtils.parseJson(obj.getString("share_info"), new ShareBean());
                SpreadIndexActivity.onShareDataLoaded(callback.activity, data);
            } else {
                ToastUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignore) {}
    }
}
