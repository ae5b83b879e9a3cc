/*
 * Parses a notification response on the UI thread and appends its entries to the fragment's list.
 */
package app.main;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.bean.Notification;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class NotificationLoadSuccess implements Runnable {

    public final NotificationResponseCallback callback;
    public final String responseBody;

    public NotificationLoadSuccess(NotificationResponseCallback callback,
                            String responseBody) {
        this.callback = callback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(responseBody);
            // Only return_code 1000 counts as success. Any other code shows return_info as a toast
            // and leaves the list untouched.
            if (json.getInt("return_code") == 1000) {
                // data arrives as a string that holds JSON, so it is read as a string and parsed a
                // second time.
                JSONObject data = new JSONObject(json.getString("data"));
                List<Notification> notiList = JsonUtils.parseJsonList(
                        data.getString("noti_list"), new Notification());
                if (notiList != null && notiList.size() > 0) {
                    callback.owner.notifications.addAll(notiList);
                    callback.owner.adapter.notifyDataSetChanged();
                    // Moves the paging cursor. For example, if the list now ends with an entry of
                    // nid 28, lastId becomes 28 for the next pull-up.
                    callback.owner.lastId = callback.owner.notifications.get(
                            callback.owner.notifications.size() - 1).getNid();
                }

                // A successful load counts as reading. When the unread count is above zero, it is
                // reset and MainActivity redraws its badge.
                if (YMApplication.getInstance().getUnreadCount() > 0) {
                    YMApplication.getInstance().setUnreadCount(0);
                    MainActivity.instance.updateUnreadBadge();
                }

                // The empty view depends on the whole list, not on this page, so an empty later
                // page keeps the existing rows shown.
                if (callback.owner.notifications.size() == 0) {
                    callback.owner.emptyView.setVisibility(View.VISIBLE);
                    callback.owner.emptyView.showEmpty(R.drawable.icon_empty_list,
                            "暂时还没有消息");
                    callback.owner.listView.setVisibility(View.GONE);
                } else {
                    callback.owner.emptyView.setVisibility(View.GONE);
                    callback.owner.listView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showToast(callback.owner.context,
                        json.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(callback.owner.context, R.string.connect_error);
        }
        // Runs after success, after an error code and after a parse failure alike, so the refresh
        // indicator stops in each of these cases.
        callback.owner.refreshLayout.onRefreshComplete();
    }

}
