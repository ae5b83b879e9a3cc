/*
 * Applies a page of system notifications on the UI thread. New notifications are appended, lastId
 * advances to the last nid, the application's unread count is cleared, and either the list or the
 * empty view is shown. A non-1000 return_code shows return_info, exceptions show the connect_error
 * string, and the refresh indicator completes in every case.
 */
package app.message.listener;

import android.view.View;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.bean.Notification;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

/***************************************************
 * ClassName: NotificationListDataParser
 * Description: 消息系统通知 - 回调结果处理
 ***************************************************/
public class NotificationListDataParser implements Runnable {

    // FIELDS
    public final NotificationListRequestCallback callback;
    public final String json;

    public NotificationListDataParser(NotificationListRequestCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            int return_code = object.getInt("return_code");
            if (return_code == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                List<Notification> notifications = JsonUtils.parseJsonList(data.getString("noti_list"), new Notification());
                // Only a non-null, non-empty page changes the list, the adapter and lastId; an
                // empty page leaves lastId unchanged.
                if (notifications != null && notifications.size() > 0) {
                    callback.activity.notifications.addAll(notifications);
                    callback.activity.adapter.notifyDataSetChanged();
                    callback.activity.lastId = callback.activity.notifications.get(callback.activity.notifications.size() - 1).getNid();
                }
                // Reaching this point resets the application's unread count to 0 and refreshes the
                // badge on MainActivity, but only when the count was above 0.
                if (YMApplication.getInstance().getUnreadCount() > 0) {
                    YMApplication.getInstance().setUnreadCount(0);
                    MainActivity.instance.updateUnreadBadge();
                }
                // Decided from the whole accumulated list rather than this page. After a pull-down
                // clear with an empty response the empty view appears, while an empty later page
                // keeps the existing rows visible.
                if (callback.activity.notifications.size() == 0) {
                    callback.activity.emptyView.setVisibility(View.VISIBLE);
                    callback.activity.emptyView.showEmpty(R.drawable.icon_empty_list, "暂时还没有消息");
                    callback.activity.listView.setVisibility(View.GONE);
                } else {
                    callback.activity.emptyView.setVisibility(View.GONE);
                    callback.activity.listView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
            ToastUtil.showToast(callback.activity.context, R.string.connect_error);
        }
        callback.activity.scrollView.onRefreshComplete();
    }
}
