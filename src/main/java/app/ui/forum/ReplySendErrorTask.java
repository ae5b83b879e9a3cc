/*
 * Run on the UI thread after a failed reply send: shows the message as a toast, then tells the
 * popup the send finished without success.
 */
package app.ui.forum;

import app.util.ToastUtil;
import app.widget.popup.ReplyInputPopup;

/**
 * 发送回复失败：提示并恢复发送按钮
 */
public class ReplySendErrorTask implements Runnable {

    public final ReplyInputPopup popup;
    public final String message;

    public ReplySendErrorTask(ReplyInputPopup popup, String message) {
        this.popup = popup;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(popup.context, message);
        ReplyInputPopup.finishSendOf(popup, false);
    }
}
