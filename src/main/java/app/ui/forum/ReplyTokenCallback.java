/*
 * Sends a reply image once the upload token arrives: the popup's image is uploaded under key, and
 * ReplyImageUploadHandler receives the upload result.
 */
package app.ui.forum;

import android.app.Activity;

import com.qiniu.android.storage.UploadManager;

import app.net.ResponseCallback;
import app.widget.popup.ReplyInputPopup;

/**
 * 回复图片 - 获取上传凭证后上传图片
 */
public class ReplyTokenCallback implements ResponseCallback<String> {

    public final ReplyInputPopup popup;
    public final String key;

    public ReplyTokenCallback(ReplyInputPopup popup, String key) {
        this.popup = popup;
        this.key = key;
    }

    @Override
    public void onSuccess(String token) {
        // The upload manager is created lazily and kept on the popup, so later uploads reuse the
        // same one.
        if (popup.uploadManager == null) {
            popup.uploadManager = new UploadManager();
        }
        popup.uploadManager.put(popup.imagePath, key, token, new ReplyImageUploadHandler(popup, key), null);
    }

    @Override
    public void onFailure(String code, String message) {
        ((Activity) popup.context).runOnUiThread(new ReplySendErrorTask(popup, message));
    }
}
