/*
 * Applies the hot-pack list response on the UI thread by replacing the activity's pack list and
 * setting the top description text. A non-1000 return_code shows return_info as a toast,
 * exceptions are swallowed, and the refresh indicator always completes.
 */
package app.mall.pack.listener;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.bean.MallPack;

import java.util.List;

import org.json.JSONObject;

/***************************************************
 * ClassName: MallPackIndexDataParser
 * Description: 热销礼包页面-结果处理
 ***************************************************/
public class MallPackIndexDataParser implements Runnable {

    // FIELDS
    public final MallPackIndexRequestCallback callback;
    /**
     * Raw response body; it is parsed only when run() executes.
     */
    public final String json;

    public MallPackIndexDataParser(MallPackIndexRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            int return_code = object.getInt("return_code");
            if (return_code == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                List<MallPack> mallPacks = JsonUtils.parseJsonList(data.getString("pack_list"), new MallPack());
                // An empty pack_list leaves the current packs in place. A pull-down refresh has
                // already cleared them, so on that path the list ends up empty anyway.
                if (mallPacks.size() > 0) {
                    callback.activity.packs.clear();
                    callback.activity.packs.addAll(mallPacks);
                    callback.activity.adapter.notifyDataSetChanged();
                }
                // Set whether or not any packs came back; a missing top_des key throws and is
                // swallowed after the pack list has already been updated.
                callback.activity.topDescText.setText(data.getString("top_des"));
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) { /* ignored */ }
        callback.activity.scrollView.onRefreshComplete();
    }
}
