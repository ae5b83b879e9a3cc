/*
 * Applies the spreader image response on the UI thread. On return_code 1000 it resolves banner_url
 * through ImageUrls.getStaticUrl, loads the image into bannerImage with Glide, and passes
 * share_link to SpreaderImageActivity.showQrCode.
 */
package app.spread;

import app.util.ImageUrls;
import app.util.ToastUtil;

import com.bumptech.glide.Glide;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.spread.SpreaderImageActivity;

import org.json.JSONObject;

public class SpreaderImageInfoTask implements Runnable {
    public final SpreaderImageCallback callback;
    public final String responseJson;

    public SpreaderImageInfoTask(SpreaderImageCallback callback, String responseJson) {
        this.callback = callback;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(responseJson);
            if (obj.getInt("return_code") == 1000) {
                obj = new JSONObject(obj.getString("data"));
                // Glide loads asynchronously, so the banner can appear after onRefreshComplete has
                // run. A missing share_link throws only after this load has already started.
                Glide.with(callback.activity.context).load(ImageUrls.getStaticUrl(
                        obj.getString("banner_url"))).into(callback.activity.bannerImage);
                SpreaderImageActivity.showQrCode(callback.activity, obj.getString("share_link"));
            } else {
                ToastUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(callback.activity.context, R.string.connect_error);
        }
        // Reached on every path, including a parse error.
        callback.activity.scrollWrap.onRefreshComplete();
    }
}
