/*
 * Parses a profession response on the UI thread and updates ProfessionFragment's list, empty view
 * and category list.
 */
package app.main;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsProfessionCate;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class ProfessionResponseTask implements Runnable {
    public final ProfessionRequestCallback callback;
    public final String response;

    public ProfessionResponseTask(ProfessionRequestCallback requestCallback,
                                  String jsonString) {
        this.callback = requestCallback;
        this.response = jsonString;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only a return_code of 1000 leads to parsing the data; any other code shows the
            // return_info text as a toast.
            if(jsonObject.getInt("return_code") == 1000) {
                JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
                List<ZsProfessionCate> dataList = JsonUtils.parseJsonList(dataObject.getString("profession_list"), new ZsProfessionCate());
                // A non-empty result replaces the whole list, since the request carries no paging
                // cursor; an empty result shows the empty view instead of the list.
                if (dataList.size() > 0) {
                    callback.fragment.professions.clear();
                    callback.fragment.professions.addAll(dataList);
                    callback.fragment.professionAdapter.notifyDataSetChanged();
                    callback.fragment.emptyView.setVisibility(View.GONE);
                    callback.fragment.listView.setVisibility(View.VISIBLE);
                } else {
                    callback.fragment.emptyView.setVisibility(View.VISIBLE);
                    callback.fragment.listView.setVisibility(View.GONE);
                    callback.fragment.emptyView.showEmpty(R.drawable.icon_empty_list, "暂无此类专业");
                }
                // The categories are rebuilt after every accepted response, including an empty
                // one.
                ProfessionFragment.reloadCategories(callback.fragment);
            } else {
                ToastUtil.showToast(callback.fragment.context, jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
            // Any exception, such as a missing key or malformed JSON, shows the generic connection
            // error.
            ToastUtil.showToast(callback.fragment.context, R.string.connect_error);
        }
        // Runs on every path, so the refresh state always ends.
        callback.fragment.scrollView.onRefreshComplete();
    }
}
