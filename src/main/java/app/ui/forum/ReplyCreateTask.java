/*
 * Finishes a reply send on the UI thread: toasts return_info and tells the popup whether
 * return_code was 1000.
 */
package app.ui.forum;

import org.json.JSONObject;

import app.util.ToastUtil;
import app.widget.popup.ReplyInputPopup;

/**
 * 发送回复 - 结果处理：成功后清空并关闭输入框
 */
public class ReplyCreateTask implements Runnable {

    public final ReplyCreateCallback callback;
    public final String json;

    public ReplyCreateTask(ReplyCreateCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // Starts false so an unparseable response still reaches finishSendOf, as a failed send.
        boolean sent = false;
        try {
            JSONObject obj = new JSONObject(json);
            sent = obj.getInt("return_code") == 1000;
            ToastUtil.showToast(callback.popup.context, obj.getString("return_info"));
        } catch (Exception e) {
        }
        ReplyInputPopup.finishSendOf(callback.popup, sent);
    }
}
