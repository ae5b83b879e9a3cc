/*
 * Parses the circle list reply on the UI thread. On return_code 1000 it stores city_name and
 * city_code, replaces circles, refreshes the adapter and shows or hides the empty layout. Any
 * other code toasts return_info. The progress dialog and the refresh end either way.
 */
package app.client.core.ui.my;

import android.view.View;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.bean.ZsCircle;

import java.util.List;

import org.json.JSONObject;

/**
 * Shows the circles of the district and keeps its city for the result.
 */
public class CircleListTask implements Runnable {
    public final CircleListRequestCallback callback;
    public final String json;

    public CircleListTask(CircleListRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                List<ZsCircle> list = JsonUtils.parseJsonList(data.getString("circle_list"), new ZsCircle());
                // These are read before circles is touched. If either key is missing, getString
                // throws and the old circles stay on screen.
                callback.activity.cityName = data.getString("city_name");
                callback.activity.cityCode = data.getString("city_code");
                callback.activity.circles.clear();
                callback.activity.circles.addAll(list);
                callback.activity.adapter.notifyDataSetChanged();
                // This is checked after the replace. An empty circle_list shows the empty layout
                // with its text, and a later nonempty load hides the layout again.
                if (callback.activity.circles.size() == 0) {
                    callback.activity.emptyLayout.setVisibility(View.VISIBLE);
                    callback.activity.emptyText.setText("该地区暂时没有中学");
                } else {
                    callback.activity.emptyLayout.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
        callback.activity.dismissProgress();
        callback.activity.scrollView.onRefreshComplete();
    }
}
