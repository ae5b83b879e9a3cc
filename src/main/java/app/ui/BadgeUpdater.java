package app.ui;

import android.view.View;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;

/**
 * 刷新底部未读角标
 */
public class BadgeUpdater implements Runnable {

    public final MainActivity activity;

    public BadgeUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int count = YMApplication.getInstance().getUnreadCount();
        if (count > 0) {
            activity.msgNumView.setVisibility(View.VISIBLE);
            activity.msgNumView.setText(count > 99 ? "99+" : "" + count);
        } else {
            activity.msgNumView.setVisibility(View.GONE);
        }
        if (activity.forumFragment != null) {
            activity.forumFragment.updateMsgNum();
        }
    }
}
