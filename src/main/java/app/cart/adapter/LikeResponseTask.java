/*
 * Parses a like response on the UI thread. With return_code 1000 it parses the "data" string again
 * and reports state 1 and like_num for the row to the owner's callback; other codes toast
 * return_info. Parse errors are dropped without any message.
 */
package app.cart.adapter;

import org.json.JSONObject;

import app.util.ToastUtil;

public class LikeResponseTask implements Runnable {

    public final LikeCallback callback;
    public final String body;

    public LikeResponseTask(LikeCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(body);
            //如果点赞成功
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                // Without a callback nothing changes on screen; there is no local fallback.
                if (callback.owner.callback != null) {
                    callback.owner.callback.onLikeChanged(callback.position, 1, data.getInt("like_num"));
                }
            } else {
                ToastUtil.showToast(callback.owner.context, object.getString("return_info"));
            }
        } catch (Exception e) {

        }
    }
}
