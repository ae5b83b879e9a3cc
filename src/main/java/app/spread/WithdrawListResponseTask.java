/*
 * Appends one page of withdraw records on the UI thread. On return_code 1000 it parses
 * withdraw_list from the nested data string, adds the rows to withdrawList and redraws the
 * adapter; other codes toast return_info.
 */
package app.spread;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.Withdraw;

import java.util.List;

import org.json.JSONObject;

public class WithdrawListResponseTask implements Runnable {
    public final WithdrawListCallback callback;
    public final String responseJson;

    public WithdrawListResponseTask(WithdrawListCallback callback, String responseJson) {
        this.callback = callback;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(responseJson);
            if (obj.getInt("return_code") == 1000) {
                obj = new JSONObject(obj.getString("data"));
                List<Withdraw> list = JsonUtils.parseJsonList(
                        obj.getString("withdraw_list"), new Withdraw());
                // An empty page toasts no_more_data and changes nothing, so the next pull-up takes
                // lastId from the same last row again.
                if (list.size() > 0) {
                    callback.activity.withdrawList.addAll(list);
                    callback.activity.adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(callback.activity.context, R.string.no_more_data);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignore) {
        }
        // Exceptions are swallowed without a toast, but the pull indicator is still closed here.
        callback.activity.listView.onRefreshComplete();
    }
}
