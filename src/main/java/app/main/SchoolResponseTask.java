/*
 * Parses one page of schools on the UI thread and appends it to SchoolListFragment's list,
 * updating the empty view and the refresh state.
 */
package app.main;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSchool;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class SchoolResponseTask implements Runnable {
    public final SchoolRequestCallback callback;
    public final String response;

    public SchoolResponseTask(SchoolRequestCallback requestCallback,
                              String jsonString) {
        this.callback = requestCallback;
        this.response = jsonString;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only a return_code of 1000 is parsed; any other code toasts the return_info text.
            if(jsonObject.getInt("return_code") == 1000) {
                JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
                List<ZsSchool> dataList = JsonUtils.parseJsonList(dataObject.getString("school_list"), new ZsSchool());
                if (dataList.size() > 0) {
                    // Appends instead of replacing, so each pull up grows the list; a pull-down
                    // refresh clears the list before its request.
                    callback.fragment.schools.addAll(dataList);
                    // lastId takes the score_weight of the last school in the page; for example, a
                    // page ending with weight 250 sets lastId to 250.
                    callback.fragment.lastId = dataList.get(dataList.size() - 1).getScore_weight();
                    callback.fragment.adapter.notifyDataSetChanged();
                    callback.fragment.emptyView.setVisibility(View.GONE);
                    callback.fragment.listView.setVisibility(View.VISIBLE);
                } else {
                    // An empty page with nothing loaded shows the empty view; an empty page after
                    // earlier pages only reports that there is no more data.
                    if(callback.fragment.schools.size() == 0) {
                        callback.fragment.emptyView.setVisibility(View.VISIBLE);
                        callback.fragment.listView.setVisibility(View.GONE);
                        callback.fragment.emptyView.showEmpty(R.drawable.icon_empty_list, "暂无相关学校");
                    } else {
                        ToastUtil.showToast(callback.fragment.context, R.string.no_more_data);
                    }
                }
            } else {
                ToastUtil.showToast(callback.fragment.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
            // Any parse failure shows the generic connection error.
            ToastUtil.showToast(callback.fragment.context, R.string.connect_error);
        }
        // Always ends the refresh state, whatever the outcome.
        callback.fragment.refreshScroll.onRefreshComplete();
    }
}
