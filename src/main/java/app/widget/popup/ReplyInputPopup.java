/*
 * Provides a reply box for a forum post: text plus one optional image, sent as a reply request.
 * send checks the input and disables the button. With an image attached, it asks the server for an
 * upload token under a storage key grouped by user. The token and request callbacks continue the
 * flow through the static createReplyOf and finishSendOf entry points. The host supplies the image
 * through setImage after onPickImage, and sets the reply target before sending.
 */
package app.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.UserInfo;

import java.io.File;
import java.util.HashMap;

import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.forum.ReplyCreateCallback;
import app.ui.forum.ReplyTokenCallback;
import app.util.StringUtil;
import app.util.ToastUtil;

/**
 * 回复输入框：文字加一张可选图片，发送到 forumReply/create
 */
public class ReplyInputPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Implemented by the host. onPickImage asks it to choose an image and return the path through
     * setImage. onReplySent runs after a successful send, once the popup has closed.
     */
    public interface ReplyListener {
        void onPickImage();

        void onReplySent();
    }

    public final Context context;
    public final int postId;
    public final ReplyListener listener;
    public EditText replyEdit;
    public ImageView imageView;
    public TextView sendButton;
    /**
     * Both values stay 0 until setReplyTarget runs, and they are sent as they are.
     */
    public int cid;
    public int toUid;
    /**
     * Local path of the attached image, or null when there is none. A non-empty value sends send
     * down the upload path.
     */
    public String imagePath;
    public UploadManager uploadManager;

    public ReplyInputPopup(Context context, int postId, ReplyListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_reply_input, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.postId = postId;
        this.listener = listener;
        // Resizing for the soft keyboard keeps the input row visible above the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View root = getContentView();
        replyEdit = (EditText) root.findViewById(R.id.et_reply);
        imageView = (ImageView) root.findViewById(R.id.iv_reply_image);
        sendButton = (TextView) root.findViewById(R.id.btn_send);
        imageView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        root.findViewById(R.id.iv_pick_image).setOnClickListener(this);
    }

    /**
     * cid 为所回复的回复（0 为回复帖子），toUid 与 toName 为被回复的用户
     */
    public void setReplyTarget(int cid, int toUid, String toName, int selectCid) {
        this.cid = cid;
        this.toUid = toUid;
        replyEdit.setHint("回复 " + toName);
    }

    public void setImage(String path) {
        imagePath = path;
        // The preview becomes visible, and it also serves as the remove button.
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(new File(path)).into(imageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pick_image:
                listener.onPickImage();
                break;
            case R.id.iv_reply_image:
                // 点击预览图移除图片
                imagePath = null;
                imageView.setVisibility(View.GONE);
                break;
            case R.id.btn_send:
                send();
                break;
            default:
        }
    }

    private void send() {
        // A reply needs text that is not only whitespace, or an image. An image with empty text is
        // accepted.
        if (replyEdit.getText().toString().trim().equals("") && StringUtil.isEmpty(imagePath)) {
            ToastUtil.showToast(context, "请输入回复内容");
            return;
        }
        // Stays disabled until finishSend re-enables it, so a second tap cannot start a duplicate
        // request while one is in flight.
        sendButton.setEnabled(false);
        if (!StringUtil.isEmpty(imagePath)) {
            UserInfo userInfo = YMApplication.getInstance().getUserInfo();
            // The key groups files by user id. For uid 1234567 it starts with forum/12/1234/reply_
            // followed by the current time in milliseconds.
            String key = "forum/" + userInfo.getUid() / 100000 + "/" + userInfo.getUid() / 1000
                    + "/reply_" + System.currentTimeMillis() + ".jpg";
            HashMap<String, String> params = new HashMap<>();
            params.put("key", key);
            new ApiClient(context).qiniuUploadToken(params, new ReplyTokenCallback(this, key));
        } else {
            createReply(null);
        }
    }

    private void createReply(String image) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", "" + postId);
        params.put("cid", "" + cid);
        params.put("to_uid", "" + toUid);
        // The text is sent untrimmed. Only the emptiness check uses the trimmed value.
        params.put("content", replyEdit.getText().toString());
        // Text-only replies leave out the image parameter entirely.
        if (image != null) {
            params.put("image", image);
        }
        new ApiClient(context).postUrl(params, ApiEndpoints.forumReplyCreate, new ReplyCreateCallback(this));
    }

    private void finishSend(boolean sent) {
        // The button comes back whether or not the send succeeded, so the user can retry. Only a
        // success clears the text and image and closes the popup.
        sendButton.setEnabled(true);
        if (sent) {
            replyEdit.setText("");
            imagePath = null;
            imageView.setVisibility(View.GONE);
            dismiss();
            listener.onReplySent();
        }
    }

    // Entry points used by the upload and request callbacks.
    public static void createReplyOf(ReplyInputPopup popup, String image) {
        popup.createReply(image);
    }

    public static void finishSendOf(ReplyInputPopup popup, boolean sent) {
        popup.finishSend(sent);
    }
}
