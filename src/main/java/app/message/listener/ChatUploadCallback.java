package app.message.listener;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.message.ChatActivity;

import org.json.JSONObject;

import app.util.ToastUtil;

import c.m.a.d.w;
import c.m.a.e.q;

/***************************************************
 * ClassName: ChatUploadCallback
 * Description: 上传回调
 ***************************************************/
public class ChatUploadCallback implements q {

    // FIELDS
    public final ChatSendRunnable task;

    public ChatUploadCallback(ChatSendRunnable r) {
        this.task = r;
    }

    @Override
    public void a(String businessId, w fileRecord, JSONObject obj) {
        if (obj != null) {
            ChatActivity.sendFileMessage(task.callback.activity, task.callback.content);
        } else {
            ToastUtil.showToastRes(task.callback.activity.context, R.string.avatar_upload_failure);
        }
        ToastUtil.hideLoading();
    }
}
