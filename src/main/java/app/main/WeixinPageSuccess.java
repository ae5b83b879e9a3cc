/*
 * Fills WeixinSpecialistFragment from a page reply on the UI thread. On return_code 1000 it stores
 * weixin_img and loads its thumbnail, rebuilds the image URL list from img_list and shows it
 * through a new ImageListAdapter. It then reveals the data block and fills the date and the two
 * count labels. Other codes show return_info as a toast.
 */
package app.main;

import android.view.View;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cart.adapter.ImageListAdapter;
import app.util.ImageUrls;
import app.util.ToastUtil;

public class WeixinPageSuccess implements Runnable {
    public final WeixinPageCallback callback;
    public final String responseBody;

    public WeixinPageSuccess(WeixinPageCallback callback, String responseBody) {
        this.callback = callback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(responseBody);
            if (root.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(root.getString("data"));
                callback.fragment.weixinImageUrl = data.getString("weixin_img");
                Glide.with(callback.fragment.context).load(ImageUrls.getThumbUrlOf(callback.fragment.weixinImageUrl)).into(callback.fragment.weixinImageView);
                // The list is cleared before it is refilled, so repeated refreshes replace the
                // images instead of adding to them.
                callback.fragment.imageUrls.clear();
                JSONArray arr = data.getJSONArray("img_list");
                for (int i = 0; i < arr.length(); i++) {
                    callback.fragment.imageUrls.add((String) arr.get(i));
                }
                // The new adapter replaces whatever listView held, including the
                // SpecialistListAdapter set in initViews.
                callback.fragment.imageAdapter = new ImageListAdapter(callback.fragment.context, callback.fragment.imageUrls);
                callback.fragment.listView.setAdapter(callback.fragment.imageAdapter);
                callback.fragment.dataLayout.setVisibility(View.VISIBLE);
                callback.fragment.dateView.setText("截至" + data.getString("deadline_date"));
                callback.fragment.specialistCountView.setText("" + data.getString("count_specialist"));
                callback.fragment.studentCountView.setText("" + data.getString("count_student"));
            } else {
                ToastUtil.showToast(callback.fragment.context, root.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This runs after both branches and after any caught exception, so the refresh state ends
        // either way.
        callback.fragment.refreshScroll.onRefreshComplete();
    }
}
