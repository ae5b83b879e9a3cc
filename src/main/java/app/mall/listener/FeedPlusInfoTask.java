/*
 * Parses the attachment detail response on the UI thread, stores attach_info on the activity and
 * then asks the activity to display it.
 */
package app.mall.listener;

import com.zallano.mobile.activity.mall.FeedPlusActivity;
import com.zallano.mobile.bean.ProductAttachment;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

/***************************************************
 * ClassName: FeedPlusInfoTask
 * Description: 商品附加项详情接口-结果处理
 ***************************************************/
public class FeedPlusInfoTask implements Runnable {

    // FIELDS
    public final FeedPlusInfoCallback callback;
    public final String json;

    public FeedPlusInfoTask(FeedPlusInfoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    // EVENT
    @Override
    public void run() {
        // Any exception, such as malformed JSON or a missing key, is swallowed, leaving the
        // previous attachment and showing no message.
        try {
            JSONObject jsonObj = new JSONObject(json);
            // Only return_code 1000 replaces the attachment; other codes toast return_info.
            if (jsonObj.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObj.getString("data"));
                // attachment is assigned before showAttachment is called with only the activity.
                callback.activity.attachment = (ProductAttachment) JsonUtils.parseJson(data.getString("attach_info"), new ProductAttachment());
                FeedPlusActivity.showAttachment(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.context, jsonObj.getString("return_info"));
            }
        } catch (Exception e) { /* ignored */ }
    }
}
