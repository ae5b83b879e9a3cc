/*
 * Finishes a chat file upload. A non-null response sends a file message for the uploaded key,
 * anything else shows the upload-failure string, and the loading indicator is closed in both
 * cases.
 */
package app.message.listener;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.message.ChatActivity;

import org.json.JSONObject;

import app.util.ToastUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

/***************************************************
 * ClassName: ChatUploadCallback
 * Description: 上传回调
 ***************************************************/
public class ChatUploadCallback implements UpCompletionHandler {

    // FIELDS
    public final ChatSendRunnable task;

    public ChatUploadCallback(ChatSendRunnable task) {
        this.task = task;
    }

    @Override
    public void complete(String uploadKey, ResponseInfo info, JSONObject response) {
        if (response != null) {
            // Uses the key stored on ChatSendRequestCallback rather than the uploadKey argument;
            // the info object is not checked.
            ChatActivity.sendFileMessage(task.callback.activity, task.callback.key);
        } else {
            ToastUtil.showToast(task.callback.activity.context, R.string.avatar_upload_failure);
        }
        ToastUtil.hideLoading();
    }
}
