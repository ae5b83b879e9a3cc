package app.message.listener;

import com.qiniu.android.storage.UploadManager;

/***************************************************
 * ClassName: ChatSendRunnable
 * Description: 聊天消息发送
 ***************************************************/
public class ChatSendRunnable implements Runnable {

    // FIELDS
    public final ChatSendRequestCallback callback;
    public final String message;

    public ChatSendRunnable(ChatSendRequestCallback cb, String msg) {
        callback = cb;
        message = msg;
    }

    @Override
    public void run() {
        if (callback.activity.uploadManager == null) {
            callback.activity.uploadManager = new UploadManager();
        }
        callback.activity.uploadManager.put(callback.targetId, callback.content, message, new ChatUploadCallback(this), null);
    }
}
