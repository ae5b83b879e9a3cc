/*
 * Appends a page of schools for a profession to ProfessionSchoolListActivity and switches between
 * the list and the empty view. It runs on the UI thread via SchoolListCallback. The last school's
 * spid becomes lastId, the cursor for the next load.
 */
package app.profession.ui;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSchoolProfession;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class SchoolListLoadTask implements Runnable {

    public final SchoolListCallback callback;
    public final String response;

    public SchoolListLoadTask(SchoolListCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List<ZsSchoolProfession> list = JsonUtils.parseJsonList(data.getString("school_list"), new ZsSchoolProfession());
                // A non-empty page is appended after the schools already shown and never replaces
                // them.
                if (list.size() > 0) {
                    callback.activity.schools.addAll(list);
                    // For example, a page ending with spid 230 sets lastId to 230.
                    callback.activity.lastId = list.get(list.size()-1).getSpid();
                    callback.activity.schoolAdapter.notifyDataSetChanged();
                }
                // The empty view depends on the total schools list, so an empty later page still
                // leaves the list visible.
                if (callback.activity.schools.size() == 0) {
                    callback.activity.emptyView.setVisibility(View.VISIBLE);
                    callback.activity.listView.setVisibility(View.GONE);
                    callback.activity.emptyView.showEmpty(R.drawable.icon_empty_list, "还没有相关学校");
                } else {
                    callback.activity.emptyView.setVisibility(View.GONE);
                    callback.activity.listView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, result.getString("return_info"));
            }
        } catch (Exception e) {
            // Parse failures and missing keys show the generic connection-error text instead of
            // the server message.
            ToastUtil.showToast(callback.activity.context, R.string.connect_error);
        }
        // Runs on success, server error and caught exception alike, so the pull gesture is always
        // released.
        callback.activity.scrollView.onRefreshComplete();
    }
}
