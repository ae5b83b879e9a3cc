/*
 * Receives the response to sending a reply from the input popup, and moves both outcomes onto the
 * UI thread of the activity behind popup.context.
 */
package app.ui.forum;

import android.app.Activity;

import app.net.ResponseCallback;
import app.widget.popup.ReplyInputPopup;

/**
 * 发送回复
 */
public class ReplyCreateCallback implements ResponseCallback<String> {

    public final ReplyInputPopup popup;

    public ReplyCreateCallback(ReplyInputPopup popup) {
        this.popup = popup;
    }

    /**
     * popup.context must be an Activity for the cast to succeed.
     */
    @Override
    public void onSuccess(String json) {
        ((Activity) popup.context).runOnUiThread(new ReplyCreateTask(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        ((Activity) popup.context).runOnUiThread(new ReplySendErrorTask(popup, message));
    }
}
