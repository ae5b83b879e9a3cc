/*
 * Parses the district list reply on the UI thread and replaces the activity's districts with the
 * returned level, which DistrictItemClickListener then indexes as i minus 1. The progress dialog
 * and the refresh end whatever the outcome.
 */
package app.client.core.ui.my;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.bean.DistrictItem;

import java.util.List;

import org.json.JSONObject;

/**
 * Replaces the list with the districts under parentId.
 */
public class DistrictListTask implements Runnable {
    public final DistrictRequestCallback callback;
    public final String json;

    public DistrictListTask(DistrictRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                List<DistrictItem> list = JsonUtils.parseJsonList(data.getString("district_list"), new DistrictItem());
                // The list is replaced rather than appended to, so tapping a province shows only
                // the level below it, not both levels together.
                callback.activity.districts.clear();
                callback.activity.districts.addAll(list);
                callback.activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This runs after the try, so a JSON error still ends the loading state.
        callback.activity.dismissProgress();
        callback.activity.listView.onRefreshComplete();
    }
}
