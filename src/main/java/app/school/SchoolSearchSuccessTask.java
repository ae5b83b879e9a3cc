/*
 * Shows school search results on the UI thread: a non-empty result replaces the schools list and
 * shows it, an empty one shows the empty view instead. After a 1000 response it calls
 * onSearchFinished, and every path ends with onRefreshComplete on refreshScrollView.
 */
package app.school;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSchool;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class SchoolSearchSuccessTask implements Runnable {
    public final SchoolSearchResponseHandler handler;
    public final String message;

    public SchoolSearchSuccessTask(SchoolSearchResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(message);
            int code = object.getInt("return_code");
            // 1000: request succeeded
            if (code == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                String schoolList = data.getString("school_list");
                List<ZsSchool> list = JsonUtils.parseJsonList(schoolList, new ZsSchool());
                // Unlike the paging lists, results replace rather than append, so each search
                // shows only its own matches.
                if (list.size() > 0) {
                    handler.activity.schools.clear();
                    handler.activity.schools.addAll(list);
                    handler.activity.adapter.notifyDataSetChanged();

                    handler.activity.emptyView.setVisibility(View.GONE);
                    handler.activity.resultListView.setVisibility(View.VISIBLE);
                } else {
                    // An empty result leaves the previous schools in the list, hidden behind
                    // emptyView.
                    handler.activity.emptyView.setVisibility(View.VISIBLE);
                    handler.activity.resultListView.setVisibility(View.GONE);
                    handler.activity.emptyView.showEmpty(R.drawable.icon_empty_list, "暂无相关学校");
                }
                // onSearchFinished runs for empty and non-empty results alike, but not for an
                // error code or an exception.
                handler.activity.onSearchFinished();
            } else {
                ToastUtil.showToast(handler.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
            // A parse failure or missing key shows the connection-error toast instead of a server
            // message.
            ToastUtil.showToast(handler.activity.context, R.string.connect_error);
        }

        handler.activity.refreshScrollView.onRefreshComplete();
    }
}
