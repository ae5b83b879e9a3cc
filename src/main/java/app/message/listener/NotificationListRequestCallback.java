/*
 * Moves the notification request result onto the activity's UI thread. A success body is parsed by
 * NotificationListDataParser, and on failure errMessage, without its code, goes to
 * NotificationListErrorHandler.
 */
package app.message.listener;

import com.zallano.mobile.activity.message.NotificationListActivity;

import app.net.ResponseCallback;

/***************************************************
 * ClassName: NotificationListRequestCallback
 * Description: 消息系统通知
 ***************************************************/
public class NotificationListRequestCallback implements ResponseCallback<String> {

    // FIELDS
    public final NotificationListActivity activity;

    public NotificationListRequestCallback(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        activity.runOnUiThread(new NotificationListDataParser(this, obj));
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
        activity.runOnUiThread(new NotificationListErrorHandler(this, errMessage));
    }
}
