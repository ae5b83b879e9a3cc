package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zallano.mobile.activity.MainActivity;

/**
 * 首页消息：MSG_REFRESH_UNREAD 刷新未读数
 */
public class MainHandler extends Handler {

    public static final int MSG_REFRESH_UNREAD = 1;

    public final MainActivity activity;

    public MainHandler(MainActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_REFRESH_UNREAD && MainActivity.instance == activity) {
            activity.fetchUnreadCount();
        }
    }
}
