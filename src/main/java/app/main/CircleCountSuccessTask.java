/*
 * Parses the post-count response on the UI thread and hands the circle and follow counts to the
 * owning ForumFragment through applyCounts. On any other outcome it shows a toast with either the
 * server's message or a generic connection error.
 */
package app.main;

import com.zallano.mobile.R;

import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * Task run on the UI thread after a successful circle count API response.
 */
public class CircleCountSuccessTask implements Runnable {

    public final CircleCountCallback callback;
    public final String response;

    public CircleCountSuccessTask(CircleCountCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("return_code");
            // Only return_code 1000 is treated as success; any other code shows the server's
            // return_info text. The data field holds a JSON string, so it is parsed a second time.
            if (code == 1000) {
                JSONObject object = new JSONObject(jsonObject.getString("data"));
                int circleCount = object.getInt("circle_count");
                int followCount = object.getInt("follow_count");
                ForumFragment.applyCounts(callback.fragment, circleCount, followCount);
            } else {
                ToastUtil.showToast(callback.fragment.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
            // Malformed JSON or a missing key ends up here and shows the generic connection error.
            ToastUtil.showToast(callback.fragment.context, R.string.connect_error);
        }
    }
}
