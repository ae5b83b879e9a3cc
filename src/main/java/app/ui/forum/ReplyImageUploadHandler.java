/*
 * Runs when a reply image upload completes: a non-null response sends the reply with the key
 * stored at construction, and anything else reports an upload failure to the popup.
 */
package app.ui.forum;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import app.widget.popup.ReplyInputPopup;

/**
 * 回复图片 - 上传完成后发送回复
 */
public class ReplyImageUploadHandler implements UpCompletionHandler {

    public final ReplyInputPopup popup;
    public final String key;

    public ReplyImageUploadHandler(ReplyInputPopup popup, String key) {
        this.popup = popup;
        this.key = key;
    }

    @Override
    public void complete(String uploadKey, ResponseInfo info, JSONObject response) {
        if (response != null) {
            ReplyInputPopup.createReplyOf(popup, key);
        } else {
            // Run directly, not posted with runOnUiThread as ReplyCreateCallback does with the
            // same task.
            new ReplySendErrorTask(popup, "图片上传失败").run();
        }
    }
}
