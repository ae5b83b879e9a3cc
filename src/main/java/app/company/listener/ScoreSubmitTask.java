/*
 * Handles the score submission reply on the UI thread. Return_code 1000 shows a fixed thank-you
 * toast and finishes the activity, any other code toasts return_info and leaves it open, and
 * unparsable replies do nothing.
 */
package app.company.listener;

import app.util.ToastUtil;

import org.json.JSONObject;

public class ScoreSubmitTask implements Runnable {

    public final ScoreRequestCallback callback;
    public final String response;

    public ScoreSubmitTask(ScoreRequestCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(response);
            if (root.getInt("return_code") == 1000) {
                ToastUtil.showToast(callback.activity.context, "评分完毕，感谢您的参与！");
                callback.activity.finish();
            } else {
                ToastUtil.showToast(callback.activity.context, root.getString("return_info"));
            }
        } catch (Exception ignored) {
            // Ignore malformed scoring responses.
        }
    }
}
