package app.ui;

import com.zallano.mobile.activity.MainActivity;

import java.util.TimerTask;

/**
 * 定时刷新未读消息数（交给主线程）
 */
public class RefreshTimerTask extends TimerTask {

    public final MainActivity activity;

    public RefreshTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(MainHandler.MSG_REFRESH_UNREAD);
    }
}
