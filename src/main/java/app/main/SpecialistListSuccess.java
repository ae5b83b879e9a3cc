/*
 * Applies a specialist list reply on the UI thread. On return_code 1000 it parses
 * data.specialist_list into ZsSpecialist objects, appends them and advances the fragment's lastId.
 * An empty page shows the empty view only while nothing has been loaded, and otherwise shows a
 * no-more-data toast. Any exception becomes a connection error toast, and the refresh state is
 * ended in every case.
 */
package app.main;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSpecialist;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class SpecialistListSuccess implements Runnable {
    public final SpecialistListCallback callback;
    public final String responseBody;

    public SpecialistListSuccess(SpecialistListCallback callback, String responseBody) {
        this.callback = callback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject root = new JSONObject(responseBody);
            if (root.getInt("return_code") == 1000) {
                JSONObject dataObj = new JSONObject(root.getString("data"));
                String data = dataObj.getString("specialist_list");
                List<ZsSpecialist> parsed = JsonUtils.parseJsonList(data, new ZsSpecialist());
                if (parsed.size() > 0) {
                    callback.fragment.specialists.addAll(parsed);
                    // The last parsed sid becomes the cursor: a page ending with sid 42 makes the
                    // next pull-up send last_id=42.
                    callback.fragment.lastId = parsed.get(parsed.size() - 1).getSid();
                    callback.fragment.adapter.notifyDataSetChanged();
                    callback.fragment.emptyView.setVisibility(View.GONE);
                    callback.fragment.listView.setVisibility(View.VISIBLE);
                } else {
                    // On an empty page with no earlier rows, the empty view replaces the list;
                    // with earlier rows, those rows stay and only a toast is shown.
                    if (callback.fragment.specialists.size() == 0) {
                        callback.fragment.emptyView.setVisibility(View.VISIBLE);
                        callback.fragment.listView.setVisibility(View.GONE);
                        callback.fragment.emptyView.showEmpty(R.drawable.icon_empty_list, "暂无相关专家");
                    } else {
                        ToastUtil.showToast(callback.fragment.context, R.string.no_more_data);
                    }
                }
            } else {
                // A non-success code shows the server's return_info text, and the list and cursor
                // are left unchanged.
                ToastUtil.showToast(callback.fragment.context, root.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(callback.fragment.context, R.string.connect_error);
        }
        // This sits outside the try, so the refresh state ends after a success, an error reply or
        // an exception alike.
        callback.fragment.refreshScroll.onRefreshComplete();
    }
}
