/*
 * Handles the attachment update result on the UI thread: the server message is toasted, and the
 * page closes only on success.
 */
package app.mall.listener;

import org.json.JSONObject;

import app.util.ToastUtil;

/***************************************************
 * ClassName: FeedPlusUpdateTask
 * Description: 商品附加项修改接口-结果处理，成功后关闭页面
 ***************************************************/
public class FeedPlusUpdateTask implements Runnable {

    // FIELDS
    public final FeedPlusUpdateCallback callback;
    public final String json;

    public FeedPlusUpdateTask(FeedPlusUpdateCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    // EVENT
    @Override
    public void run() {
        try {
            JSONObject jsonObj = new JSONObject(json);
            // return_info is shown before the code check, so success and failure both display the
            // server's message; a missing return_info throws and skips the finish.
            ToastUtil.showToast(callback.activity.context, jsonObj.getString("return_info"));
            // Code 1000 finishes the activity; other codes keep it open.
            if (jsonObj.getInt("return_code") == 1000) {
                callback.activity.finish();
            }
        } catch (Exception e) { /* ignored */ }
    }
}
