/*
 * Parses the address list reply on the UI thread and replaces the activity's addresses with the
 * server list. The data field holds a JSON string, so it is parsed a second time. Whatever the
 * outcome, the progress dialog and the refresh are ended.
 */
package app.client.core.ui.my;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.bean.UserAddress;

import java.util.List;

import org.json.JSONObject;

/**
 * Replaces the address list with the server list.
 */
public class AddressListTask implements Runnable {
    public final AddressListRequestCallback callback;
    public final String json;

    public AddressListTask(AddressListRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                List<UserAddress> list = JsonUtils.parseJsonList(data.getString("address_list"), new UserAddress());
                // Clear then addAll keeps the same list object instead of assigning a new one, so
                // the adapter notified below sees the new rows. An empty address_list leaves the
                // list empty.
                callback.activity.addresses.clear();
                callback.activity.addresses.addAll(list);
                callback.activity.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
        callback.activity.dismissProgress();
        callback.activity.listView.onRefreshComplete();
    }
}
