/*
 * Runs on the UI thread after the circle info request returns. It parses the reply and, only when
 * return_code is 1000, reads data.circle_info into a ZsCircle and passes it to
 * ForumDetailFragment.showCircle.
 */
package app.mall.community;

import app.util.JsonUtils;

import com.zallano.mobile.bean.ZsCircle;

import org.json.JSONObject;

public class CircleInfoRunnable implements Runnable {

    public final CircleInfoCallback callback;
    public final String json;

    public CircleInfoRunnable(CircleInfoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // Any other return_code, and any parse exception, ends silently with no message and no
        // view change.
        try {
            JSONObject obj = new JSONObject(json);
            int return_code = obj.getInt("return_code");
            if (return_code == 1000) {
                JSONObject data = new JSONObject(obj.getString("data"));
                ZsCircle circleInfo = (ZsCircle) JsonUtils.parseJson(data.getString("circle_info"), new ZsCircle());
                ForumDetailFragment.showCircle(callback.fragment, circleInfo);
            }
        } catch (Exception e) {
        }
    }
}
