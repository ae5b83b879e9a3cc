/*
 * Parses a consult-list response on the UI thread, appends the schools to the activity's consults,
 * keeps the last row's update time in lastId for the next pull-up request, and switches between
 * list and empty view. Every path, including a parse exception, ends with onRefreshComplete().
 */
package app.school;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSchool;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class ConsultSuccessTask implements Runnable {
    public final ConsultResponseHandler handler;
    public final String message;

    public ConsultSuccessTask(ConsultResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(message);
            // getInt and the getString calls below throw when a key is missing, which lands in the
            // catch and its connection-error toast.
            int code = object.getInt("return_code");
            // 1000: request succeeded
            if (code == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                String schoolList = data.getString("school_list");
                List<ZsSchool> list = JsonUtils.parseJsonList(schoolList, new ZsSchool());
                if (list.size() > 0) {
                    handler.activity.consults.addAll(list);
                    // lastId comes from the last appended row, e.g. a page whose last school has
                    // update time 500 leaves lastId at 500.
                    handler.activity.lastId = list.get(list.size() - 1).getUpdate_time();
                    handler.activity.consultAdapter.notifyDataSetChanged();

                    handler.activity.emptyView.setVisibility(View.GONE);
                    handler.activity.listView.setVisibility(View.VISIBLE);
                } else if (handler.activity.consults.size() == 0) {
                    handler.activity.emptyView.setVisibility(View.VISIBLE);
                    handler.activity.listView.setVisibility(View.GONE);
                    handler.activity.emptyView.showEmpty(R.drawable.icon_empty_list, "您没有关注学校");
                } else {
                    ToastUtil.showToast(handler.activity.context, R.string.no_more_data);
                }
            } else {
                // Any code other than 1000 shows the server's return_info text and leaves consults
                // and lastId unchanged.
                ToastUtil.showToast(handler.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(handler.activity.context, R.string.connect_error);
        }

        handler.activity.scrollView.onRefreshComplete();
    }
}
