/*
 * Parses a profession-list response on the UI thread, appends the rows to schoolProfessions, keeps
 * the last row's spid in lastId, and shows the list or the empty view by the total count. Every
 * path ends on refreshScrollView.
 */
package app.school;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSchoolProfession;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class ProfessionListSuccessTask implements Runnable {
    public final ProfessionListResponseHandler handler;
    public final String message;

    public ProfessionListSuccessTask(ProfessionListResponseHandler handler, String message) {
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
                String proList = data.getString("profession_list");
                List<ZsSchoolProfession> list = JsonUtils.parseJsonList(proList, new ZsSchoolProfession());
                // An empty page adds nothing and leaves lastId unchanged.
                if (list.size() > 0) {
                    handler.activity.schoolProfessions.addAll(list);
                    // lastId takes the spid of the last appended row, e.g. a page ending with spid
                    // 87 sets lastId to 87.
                    handler.activity.lastId = list.get(list.size() - 1).getSpid();
                    handler.activity.adapter.notifyDataSetChanged();
                }
                // The check uses the whole list, so an empty later page keeps the list visible.
                if (handler.activity.schoolProfessions.size() == 0) {
                    handler.activity.emptyView.setVisibility(View.VISIBLE);
                    handler.activity.listView.setVisibility(View.GONE);
                    handler.activity.emptyView.showEmpty(R.drawable.icon_empty_list, "还没有专业");
                } else {
                    handler.activity.emptyView.setVisibility(View.GONE);
                    handler.activity.listView.setVisibility(View.VISIBLE);
                }
            } else {
                // Any code other than 1000 shows return_info and leaves the list unchanged.
                ToastUtil.showToast(handler.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }

        // This screen's pull view is refreshScrollView, not scrollView; the call runs after
        // success, error code and caught exception alike.
        handler.activity.refreshScrollView.onRefreshComplete();
    }
}
