/*
 * Uploads the chat file on the UI thread using the token returned to ChatSendRequestCallback;
 * ChatUploadCallback receives the upload result.
 */
package app.message.listener;

import com.qiniu.android.storage.UploadManager;

/***************************************************
 * ClassName: ChatSendRunnable
 * Description: 聊天消息发送
 ***************************************************/
public class ChatSendRunnable implements Runnable {

    // FIELDS
    public final ChatSendRequestCallback callback;
    public final String token;

    public ChatSendRunnable(ChatSendRequestCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // The activity's upload manager is created on first use and then reused for later sends.
        if (callback.activity.uploadManager == null) {
            callback.activity.uploadManager = new UploadManager();
        }
        // The final argument passes no upload options.
        callback.activity.uploadManager.put(callback.path, callback.key, token, new ChatUploadCallback(this), null);
    }
}
