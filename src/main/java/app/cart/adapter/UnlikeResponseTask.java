/*
 * Parses an unlike response on the UI thread. With return_code 1000 it parses the "data" string
 * again and reports state 0 and like_num for the row to the owner's callback; other codes toast
 * return_info. Parse errors are dropped without any message.
 */
package app.cart.adapter;

import org.json.JSONObject;

import app.util.ToastUtil;

public class UnlikeResponseTask implements Runnable {

    public final UnlikeCallback callback;
    public final String body;

    public UnlikeResponseTask(UnlikeCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(body);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));

                // Without a callback nothing changes on screen; there is no local fallback.
                if (callback.owner.callback != null) {
                    callback.owner.callback.onLikeChanged(callback.position, 0, data.getInt("like_num"));
                }
            } else {
                ToastUtil.showToast(callback.owner.context, object.getString("return_info"));
            }
        } catch (Exception e) {

        }
    }
}
