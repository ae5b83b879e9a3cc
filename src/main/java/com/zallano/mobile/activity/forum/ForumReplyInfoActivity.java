/*
 * Shows one forum reply with the replies under it and lets the user answer in a bottom popup,
 * optionally adding a picture. onCreate reads the rid, select_rid and is_from_noti extras, builds
 * the views and requests the reply. The helper listener and callback classes receive the activity
 * itself, so the public fields reply, replies and lastId are where loaded data can be kept, and
 * the static call* methods let them run the private loading, rendering, popup and image steps. A
 * picture goes from pickImageWithPermission, through the permission result, to the picker, and
 * comes back in onActivityResult into the open popup.
 */
package com.zallano.mobile.activity.forum;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumReply;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.UserAvatarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart.adapter.ForumReplyAdapter;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;
import app.ui.forum.ReplyInfoAdapterCallback;
import app.ui.forum.ReplyInfoCallback;
import app.ui.forum.ReplyInfoItemClickListener;
import app.ui.forum.ReplyInfoPopupCallback;
import app.ui.forum.ReplyInfoRefreshListener;
import app.ui.forum.ReplyPopupDismissListener;
import app.ui.forum.ReplyThreadCallback;
import app.util.ImageUrls;
import app.util.IntentNavigator;
import app.util.PermissionUtils;
import app.util.PhotoPicker;
import app.util.StringUtil;
import app.util.TimeFormatUtil;
import app.util.ToastUtil;
import app.widget.popup.ReplyInputPopup;

/**
 * 回复详情：一条回复及其下的回复，可继续回复。rid 为回复 id，select_rid 为要高亮的回复
 */
public class ForumReplyInfoActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public int rid;
    /**
     * Id of a reply to mark in the list. It is handed to the adapter once in initViews, and it is
     * 0 when the extra is absent.
     */
    public int selectRid;
    public boolean isFromNoti;
    /**
     * Null until a response has been handled. onClick and showReplyPopup return early while it is
     * null, but renderReply reads it without a check, so renderReply must only run once reply is
     * set.
     */
    public ForumReply reply;
    public List<ForumReply> replies = new ArrayList<>();
    public ForumReplyAdapter adapter;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView replyList;
    public UserAvatarView avatarView;
    public TextView nicknameView;
    public TextView timeView;
    public TextView contentView;
    public ImageView imageView;
    public TextView replyNumView;
    public ReplyInputPopup replyPopup;
    /**
     * Paging cursor that loadThread sends as last_id. It starts at 0, and no method in this class
     * changes it.
     */
    public int lastId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_reply_info);
        initViews();
        loadReply();
    }

    private void initViews() {
        context = this;
        rid = getIntent().getIntExtra("rid", 0);
        selectRid = getIntent().getIntExtra("select_rid", 0);
        isFromNoti = getIntent().getBooleanExtra("is_from_noti", false);

        avatarView = (UserAvatarView) findViewById(R.id.iv_avatar);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        timeView = (TextView) findViewById(R.id.tv_time);
        contentView = (TextView) findViewById(R.id.tv_content);
        imageView = (ImageView) findViewById(R.id.iv_image);
        replyNumView = (TextView) findViewById(R.id.tv_reply_num);
        avatarView.setOnClickListener(this);
        findViewById(R.id.tv_view_post).setOnClickListener(this);
        findViewById(R.id.btn_comment).setOnClickListener(this);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH enables pulling from the top and from the bottom. What each direction loads is left
        // to ReplyInfoRefreshListener, which receives this activity.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new ReplyInfoRefreshListener(this));

        replyList = (ExpandableHeightListView) findViewById(R.id.listview_reply);
        replyList.setExpanded(true);
        adapter = new ForumReplyAdapter(context, replies, new ReplyInfoAdapterCallback(this));
        adapter.setSelectedRid(selectRid);
        replyList.setAdapter(adapter);
        replyList.setOnItemClickListener(new ReplyInfoItemClickListener(this));
    }

    private void loadReply() {
        HashMap<String, String> params = new HashMap<>();
        // The int id is joined to an empty string because the request parameters are a map of
        // strings.
        params.put("rid", "" + rid);
        new ApiClient(context).postUrl(params, ApiEndpoints.forumReplyInfo, new ReplyInfoCallback(this));
    }

    private void loadThread() {
        HashMap<String, String> params = new HashMap<>();
        params.put("rid", "" + rid);
        // rid and last_id are sent together, so the list request depends on lastId, which is 0
        // until something outside this class changes it.
        params.put("last_id", "" + lastId);
        new ApiClient(context).postUrl(params, ApiEndpoints.forumReplyList, new ReplyThreadCallback(this));
    }

    private void renderReply() {
        // If author_info is missing, the avatar gets user type 0 and the nickname is left empty
        // instead of failing.
        avatarView.setUser(reply.getUid(), reply.getAuthor_info() == null ? 0 : reply.getAuthor_info().getUser_type(), 40);
        nicknameView.setText(reply.getAuthor_info() == null ? "" : reply.getAuthor_info().getNickname());
        timeView.setText(TimeFormatUtil.formatTime(reply.getCreated_time()));
        contentView.setText(reply.getContent());
        // The image view is shown only when the reply has an image path. Otherwise it is set to
        // GONE so it takes no space.
        if (!StringUtil.isEmpty(reply.getImage())) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(ImageUrls.getNormalUrl(reply.getImage())).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The number comes from the reply's own reply_num, not from replies.size(), so it can
        // differ from how many rows are loaded.
        replyNumView.setText("全部回复 " + reply.getReply_num());
    }

    private void showReplyPopup(int cid, int toUid, String toName) {
        // No popup opens before the reply has loaded, because its post id is needed to build the
        // popup. It also stays closed when IntentNavigator.requireRegInfo returns true.
        if (reply == null || IntentNavigator.requireRegInfo(context)) {
            return;
        }
        // The popup is created once and then reused, so it keeps the post id from its first
        // opening. The target set below changes on every call.
        if (replyPopup == null) {
            replyPopup = new ReplyInputPopup(context, reply.getPid(), new ReplyInfoPopupCallback(this));
        }
        replyPopup.setBackgroundDrawable(new BitmapDrawable());
        replyPopup.setFocusable(true);
        replyPopup.setOutsideTouchable(true);
        replyPopup.setAnimationStyle(R.style.DialogCartUp);
        replyPopup.setOnDismissListener(new ReplyPopupDismissListener(this));
        // The window is dimmed to half alpha while the popup is open. The dismiss listener set
        // just above receives this activity.
        ToastUtil.setBackgroundAlpha(0.5f, context);
        replyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The target is set after the popup is shown, from this call's cid, toUid and toName plus
        // this screen's rid. The comment button passes the loaded reply's own rid, uid and
        // nickname.
        replyPopup.setReplyTarget(cid, toUid, toName, rid);
    }

    private void pickImageWithPermission() {
        // Camera permission is checked before storage, and each missing one is requested with its
        // own code: 1004 for camera, 1002 for storage. After a grant, onRequestPermissionsResult
        // calls this method again. So a user missing both goes through the camera request, then
        // the storage request, then the picker.
        if (PermissionUtils.hasCameraPermission(context)) {
            if (PermissionUtils.hasStoragePermission(context)) {
                PhotoPicker.openSquarePicker(false, true, true, context, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    // Entry points used by the listener and callback classes.
    public static void callLoadReply(ForumReplyInfoActivity activity) {
        activity.loadReply();
    }

    public static void callLoadThread(ForumReplyInfoActivity activity) {
        activity.loadThread();
    }

    public static void callRenderReply(ForumReplyInfoActivity activity) {
        activity.renderReply();
    }

    public static void callShowReplyPopup(ForumReplyInfoActivity activity, int cid, int toUid, String toName) {
        activity.showReplyPopup(cid, toUid, toName);
    }

    public static void callPickImageWithPermission(ForumReplyInfoActivity activity) {
        activity.pickImageWithPermission();
    }

    @Override
    public void onClick(View v) {
        // All three buttons use data from the loaded reply, so clicks are ignored until it
        // arrives.
        if (reply == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_avatar:
                IntentNavigator.openProfile(context, reply.getUid());
                break;
            case R.id.tv_view_post:
                IntentNavigator.openForumPost(context, reply.getPid());
                break;
            case R.id.btn_comment:
                showReplyPopup(reply.getRid(), reply.getUid(), reply.getAuthor_info() == null ? "" : reply.getAuthor_info().getNickname());
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result is used. The first path becomes the popup image, and
        // nothing happens if no popup has been created yet.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE_GALLERY) {
            List<String> paths = data.getStringArrayListExtra("result");
            if (paths != null && paths.size() > 0 && replyPopup != null) {
                replyPopup.setImage(paths.get(0));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the two codes sent by pickImageWithPermission are handled. On denial the toast
        // names the missing permission: storage for 1002, camera for 1004.
        if (requestCode == 1002 || requestCode == 1004) {
            if (PermissionUtils.isAllGranted(grantResults)) {
                pickImageWithPermission();
            } else {
                ToastUtil.showToast(context, requestCode == 1002 ? "调用拍照需要授予存储权限" : "调用拍照需要授予摄像机权限");
            }
        }
    }
}
