/*
 * Sets the activity's background alpha back to 1 whenever the reply popup is dismissed, however it
 * was closed.
 */
package app.ui.forum;

import android.app.Activity;
import android.widget.PopupWindow;

import app.util.ToastUtil;

/**
 * 回复输入框关闭后恢复窗口亮度
 */
public class ReplyPopupDismissListener implements PopupWindow.OnDismissListener {

    public final Activity activity;

    public ReplyPopupDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ToastUtil.setBackgroundAlpha(1f, activity);
    }
}
