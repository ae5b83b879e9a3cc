/*
 * Parses the outer JSON, then the data field, which is itself a JSON string. On return_code 1000
 * it appends the black_list entries to the activity's userBlacks and redraws the adapter; any
 * other code toasts return_info. Because it writes to views held on callback.activity, it must run
 * on the thread that owns them.
 */
package app.blacklist;

import android.view.View;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.UserBlack;

import java.util.List;

import org.json.JSONObject;

/**
 * Applies a black-list response on the UI thread. Each response is appended to the list; a refresh
 * has already cleared it.
 */
public class BlackListResponseTask implements Runnable {
    public final BlackListCallback callback;
    public final String responseJson;

    public BlackListResponseTask(BlackListCallback callback, String responseJson) {
        this.callback = callback;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(responseJson);
            if (obj.getInt("return_code") == 1000) {
                obj = new JSONObject(obj.getString("data"));
                List<UserBlack> blackList = JsonUtils.parseJsonList(obj.getString("black_list"), new UserBlack());
                callback.activity.userBlacks.addAll(blackList);
                callback.activity.adapter.notifyDataSetChanged();
                // The test is on the whole list, not on this page. With 20 rows already shown, an
                // empty page leaves the size at 20, so the empty view stays hidden and lastId
                // keeps the bid of row 20.
                if (callback.activity.userBlacks.size() == 0) {
                    callback.activity.emptyView.setVisibility(View.VISIBLE);
                    callback.activity.emptyView.showEmpty(R.drawable.icon_empty_list,
                            "\u6682\u65f6\u6ca1\u6709\u9ed1\u540d\u5355");
                    callback.activity.pullListView.setVisibility(View.GONE);
                } else {
                    callback.activity.lastId = callback.activity.userBlacks
                            .get(callback.activity.userBlacks.size() - 1).getBid();
                }
            } else {
                ToastUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignore) {
        }
        // Any exception above, such as a missing key, skips the remaining steps but still reaches
        // this call.
        callback.activity.pullListView.onRefreshComplete();
    }
}
