/*
 * Runs a one-to-one chat with text, image, voice and node-card messages. initViews reads the peer,
 * the conversation type and the nickname from the intent and connects the list, the input and the
 * buttons to listener classes that receive this activity. History comes from the message history
 * endpoint, and every send goes through postMessage to the message create endpoint. An image or
 * voice file first goes to uploadFile, which stores fileType and asks for an upload token;
 * sendFileMessage later posts that file's key as a message. Voice recording is started and stopped
 * by toggleRecord, with a handler running ChatRecordTickTask while it records.
 */
package com.zallano.mobile.activity.message;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qiniu.android.storage.UploadManager;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.MessageContent;
import com.zallano.mobile.bean.NodeMsg;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.adapter.MessageAdapter;
import app.message.listener.ChatActionListener;
import app.message.listener.ChatCreateCallback;
import app.message.listener.ChatHeaderClickListener;
import app.message.listener.ChatHistoryCallback;
import app.message.listener.ChatHistoryRefreshListener;
import app.message.listener.ChatInputTextWatcher;
import app.message.listener.ChatRecordListener;
import app.message.listener.ChatRecordTickTask;
import app.message.listener.ChatSendButtonClickListener;
import app.message.listener.ChatSendRequestCallback;
import app.message.listener.ChatTimeListener;
import app.message.listener.ChatTouchListener;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;
import app.util.ImageUrls;
import app.util.PermissionUtils;
import app.util.PhotoPicker;
import app.util.ToastUtil;

/**
 * 聊天：to_uid 对方，from_type 会话类型（0 个人，2 企业），to_nickname 对方昵称；
 * is_send_node 为 true 时打开后先发送 node_msg 卡片。文字、图片、语音消息
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as the type parameter by postMessage; TYPE_IMAGE and TYPE_VOICE also choose the prefix
     * and extension of the upload key.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_NODE = 3;
    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult, so
     * that a grant resumes the action that asked for it.
     */
    public static final int REQUEST_AUDIO = 1001;
    public static final int REQUEST_STORAGE = 1002;

    public Context context;
    /**
     * From the from_type extra, 0 when absent; sent with every history and send request and also
     * passed to MessageAdapter.
     */
    public int chatType;
    public int targetId;
    public String toNickname;
    public TextView titleView;
    public EditText inputEdit;
    public View extraButton;
    public View sendButton;
    public View extraPanel;
    public TextView recordButton;
    public TextView recordTimeView;
    public PullToRefreshListView listView;
    public List<MessageContent> messages = new ArrayList<>();
    public MessageAdapter adapter;
    public UploadManager uploadManager;
    /**
     * Sent as last_id with each history request; it starts at 0.
     */
    public int lastId = 0;
    /**
     * Type of the file being uploaded, set by uploadFile and read by sendFileMessage, which
     * receives only the key.
     */
    public int fileType;
    /**
     * Non-null exactly while a recording is in progress; toggleRecord uses this to choose between
     * starting and stopping.
     */
    public MediaRecorder recorder;
    public String voicePath;
    /**
     * Start time in milliseconds, taken only after the recorder has started; stopRecord subtracts
     * it from the current time.
     */
    public long recordStart;
    /**
     * Whole seconds of the last recording, set by stopRecord and read by postMessage for voice
     * messages.
     */
    public int voiceDuration;
    /**
     * Runs ChatRecordTickTask on the main thread; stopRecord and onDestroy clear it with
     * removeCallbacksAndMessages(null).
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initViews();
        // History is requested before the node card is sent, and the card's name becomes the
        // message content while its image, type and id go in the node fields.
        loadHistory();
        if (getIntent().getBooleanExtra("is_send_node", false)) {
            NodeMsg node = new Gson().fromJson(getIntent().getStringExtra("node_msg"), NodeMsg.class);
            postMessage(TYPE_NODE, node.getName(), null, node.getImage(), node.getNode_type(), node.getNode_id());
        }
    }

    private void initViews() {
        context = this;
        targetId = getIntent().getIntExtra("to_uid", 0);
        chatType = getIntent().getIntExtra("from_type", 0);
        toNickname = getIntent().getStringExtra("to_nickname");

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(toNickname);
        titleView.setOnClickListener(new ChatHeaderClickListener(this));

        listView = (PullToRefreshListView) findViewById(R.id.lv_message);
        // Only the pull-down gesture is enabled, and it goes to ChatHistoryRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new ChatHistoryRefreshListener(this));
        adapter = new MessageAdapter(context, messages, chatType);
        adapter.timeListener = new ChatTimeListener(this);
        adapter.recordListener = new ChatRecordListener(this);
        adapter.actionListener = new ChatActionListener(this);
        listView.setAdapter(adapter);
        listView.getRefreshableView().setOnTouchListener(new ChatTouchListener(this));

        inputEdit = (EditText) findViewById(R.id.et_message);
        inputEdit.addTextChangedListener(new ChatInputTextWatcher(this));
        extraButton = findViewById(R.id.iv_extra);
        extraButton.setOnClickListener(this);
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(new ChatSendButtonClickListener(this));
        extraPanel = findViewById(R.id.ll_extra);
        recordButton = (TextView) findViewById(R.id.tv_record_voice);
        recordButton.setOnClickListener(this);
        recordTimeView = (TextView) findViewById(R.id.tv_record_time);
        findViewById(R.id.tv_pick_image).setOnClickListener(this);
    }

    private void loadHistory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("to_uid", "" + targetId);
        params.put("from_type", "" + chatType);
        params.put("last_id", "" + lastId);
        new ApiClient(context).postUrl(params, ApiEndpoints.messageHistory, new ChatHistoryCallback(this));
    }

    private void postMessage(int type, String content, String fileUrl, String nodeImage, int nodeType, int nodeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("to_uid", "" + targetId);
        params.put("from_type", "" + chatType);
        params.put("type", "" + type);
        // A null content is sent as an empty string, while file_url is added only when one is
        // given.
        params.put("content", content == null ? "" : content);
        if (fileUrl != null) {
            params.put("file_url", fileUrl);
        }
        // duration comes from the voiceDuration field rather than from a parameter, so stopRecord
        // must set it before the voice upload leads here.
        if (type == TYPE_VOICE) {
            params.put("duration", "" + voiceDuration);
        }
        if (type == TYPE_NODE) {
            params.put("node_type", "" + nodeType);
            params.put("node_id", "" + nodeId);
            params.put("node_image", nodeImage == null ? "" : nodeImage);
        }
        // The callback is told the message type, so it can tell a text send from a file or card
        // send.
        new ApiClient(context).postUrl(params, ApiEndpoints.messageCreate, new ChatCreateCallback(this, type));
    }

    /**
     * 上传图片或语音文件，完成后由 ChatUploadCallback 调用 sendFileMessage
     */
    private void uploadFile(String path, int type) {
        // Only one fileType is kept, so sendFileMessage uses the type of the most recent
        // uploadFile call.
        fileType = type;
        int uid = YMApplication.getInstance().getUserInfo().getUid();
        // Integer division splits the uid into two path parts: uid 1234567 gives
        // "chat/12/1234/img_<ms>.jpg" for an image and the same path with "voice_<ms>.m4a" for
        // voice.
        String key = "chat/" + uid / 100000 + "/" + uid / 1000 + "/"
                + (type == TYPE_IMAGE ? "img_" : "voice_") + System.currentTimeMillis()
                + (type == TYPE_IMAGE ? ".jpg" : ".m4a");
        ApiClient.showProgress(context, "正在发送...");
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        // The token request sends only the key; the local path and the key go to
        // ChatSendRequestCallback, which goes on with the upload.
        new ApiClient(context).qiniuUploadToken(params, new ChatSendRequestCallback(this, path, key));
    }

    private void pickImage() {
        if (PermissionUtils.hasStoragePermission(context)) {
            PhotoPicker.openSquarePicker(false, false, false, context, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    private void toggleRecord() {
        // A second tap while recording stops the recording and sends it.
        if (recorder != null) {
            stopRecord();
            return;
        }
        if (!PermissionUtils.hasAudioPermission(context)) {
            // After the user answers, onRequestPermissionsResult calls this method again, which
            // starts the recording on a grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO);
            return;
        }
        // Each recording gets a new file in the app cache directory, named with the current
        // milliseconds.
        voicePath = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a").getPath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voicePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            ToastUtil.showToast(context, "无法录音");
            return;
        }
        recordStart = System.currentTimeMillis();
        recordButton.setText("结束录音并发送");
        // The first tick is posted at once so the timer appears as soon as recording starts.
        handler.post(new ChatRecordTickTask(this));
    }

    private void stopRecord() {
        // Pending ticks are removed first so none updates the timer after the recorder is gone.
        handler.removeCallbacksAndMessages(null);
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop fails when nothing was recorded
        }
        recorder.release();
        recorder = null;
        recordButton.setText("点击录音");
        // Passing 0 hides the time view.
        showRecordTime(0);
        // The elapsed time is cut to whole seconds: 2500 ms gives 2, while 800 ms gives 0, which
        // shows the too-short toast and sends nothing.
        voiceDuration = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        if (voiceDuration < 1) {
            ToastUtil.showToast(context, "录音时间太短");
            return;
        }
        uploadFile(voicePath, TYPE_VOICE);
    }

    private void showRecordTime(long sec) {
        if (sec > 0) {
            recordTimeView.setVisibility(View.VISIBLE);
            recordTimeView.setText(String.format("%02d:%02d", sec / 60, sec % 60));
        } else {
            recordTimeView.setVisibility(View.GONE);
        }
    }

    // Entry points used by the listener and callback classes.
    public static void sendMessage(ChatActivity activity) {
        // The trimmed text is used only to reject blank input; the untrimmed text is what gets
        // posted.
        String content = activity.inputEdit.getText().toString();
        if (content.trim().equals("")) {
            ToastUtil.showToast(activity.context, "请输入消息内容");
            return;
        }
        activity.postMessage(TYPE_TEXT, content, null, null, 0, 0);
    }

    public static void sendFileMessage(ChatActivity activity, String key) {
        // The content is a fixed image or voice label, and the key becomes a static URL in
        // file_url.
        activity.postMessage(activity.fileType, activity.fileType == TYPE_IMAGE ? "[图片]" : "[语音]",
                ImageUrls.getStaticUrl(key), null, 0, 0);
    }

    public static void hideSoftInput(ChatActivity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void onRecordTime(ChatActivity activity, long sec) {
        activity.showRecordTime(sec);
    }

    public static void callLoadHistory(ChatActivity activity) {
        activity.loadHistory();
    }

    public static void scrollToBottom(ChatActivity activity) {
        // Selects the position equal to the adapter's item count to move the list to its last
        // rows.
        activity.listView.getRefreshableView().setSelection(activity.adapter.getCount());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_extra:
                extraPanel.setVisibility(extraPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_pick_image:
                pickImage();
                break;
            case R.id.tv_record_voice:
                toggleRecord();
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path returned by the gallery picker is uploaded.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE_GALLERY) {
            List<String> paths = data.getStringArrayListExtra("result");
            if (paths != null && paths.size() > 0) {
                uploadFile(paths.get(0), TYPE_IMAGE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE) {
            if (PermissionUtils.isAllGranted(grantResults)) {
                pickImage();
            } else {
                ToastUtil.showToast(context, "需要授予存储权限");
            }
        } else if (requestCode == REQUEST_AUDIO) {
            if (PermissionUtils.isAllGranted(grantResults)) {
                toggleRecord();
            } else {
                ToastUtil.showToast(context, "需要授予录音权限");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the screen closes while recording, the ticks are dropped and the recorder is released
        // without a stop call or an upload.
        if (recorder != null) {
            handler.removeCallbacksAndMessages(null);
            recorder.release();
            recorder = null;
        }
        adapter.stopVoice();
    }
}
