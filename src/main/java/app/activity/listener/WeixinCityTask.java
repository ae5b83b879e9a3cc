/*
 * Fills WeixinGuideNewActivity from a group reply on the UI thread. With code 1000, the official
 * QR image and description are shown, plus the city group when group_info is present. Other codes
 * toast return_info.
 */
package app.activity.listener;

import android.view.View;

import com.bumptech.glide.Glide;
import com.zallano.mobile.bean.WeixinGroup;

import org.json.JSONObject;

import app.util.ImageUrls;
import app.util.JsonUtils;
import app.util.ToastUtil;

/**
 * Fills the official group (always sent) and the city's own group (only when the city has one).
 */
public class WeixinCityTask implements Runnable {

    public final WeixinCityCallback owner;
    public final String json;

    public WeixinCityTask(WeixinCityCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject allObject = new JSONObject(json);
            if (allObject.getInt("return_code") == 1000) {
                JSONObject dataObject = new JSONObject(allObject.getString("data"));
                // Stored on the activity as the image path to download later. The view loads the
                // same path through ImageUrls.getStaticUrl.
                owner.activity.downloadUrl = dataObject.getString("weixin_img");
                owner.activity.topDescView.setText(dataObject.getString("weixin_des"));
                Glide.with(owner.activity).load(ImageUrls.getStaticUrl(owner.activity.downloadUrl)).into(owner.activity.imageView);
                // Without group_info, the city name, description and image views stay as they
                // were, and the city download button keeps its current visibility.
                if (dataObject.has("group_info")) {
                    WeixinGroup group = (WeixinGroup) JsonUtils.parseJson(dataObject.getString("group_info"), new WeixinGroup());
                    // The parsed group is kept on the activity, so it can be used after this task
                    // ends.
                    owner.activity.group = group;
                    owner.activity.cityNameView.setText(group.getCity_name());
                    owner.activity.cityDescView.setText("保存二维码，微信扫码加入" + group.getCity_name() + "同城群");
                    Glide.with(owner.activity).load(ImageUrls.getStaticUrl(group.getWeixin_img())).into(owner.activity.cityImageView);
                    owner.activity.downloadCityButton.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showToast(owner.activity.context, allObject.getString("return_info"));
            }
        } catch (Exception e) {
            // malformed responses are ignored
        }
        // This sits after the try block, so the progress indicator closes on every path, including
        // a parse failure partway through.
        owner.activity.dismissProgress();
    }
}
