/*
 * Shows one forum post together with its replies and the avatars of users who liked it, and sends
 * the actions a viewer can take on it: like, follow the author, collect, share, reply, report and
 * delete. onCreate reads the post id from the intent, wires every view to helper listener and
 * callback classes, then requests the post. Each action builds a form map and posts it to its
 * endpoint with its own callback object. The public lists and flags are state shared with those
 * classes, and the static call methods let them run private steps such as renderPost. Many steps
 * read posts.get(0), so they assume the post has been loaded.
 */
package com.zallano.mobile.activity.forum;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cart.adapter.ForumPostAdapter;
import app.cart.adapter.ForumReplyAdapter;
import app.cart.adapter.LikeAvatarAdapter;
import app.widget.dialog.ActionDialogs;
import app.widget.dialog.ConfirmDialog;
import app.widget.popup.PostMenuPopup;
import app.widget.popup.ReplyInputPopup;
import app.net.ApiClient;
import app.net.ApiService;
import app.social.AppPreferences;
import app.social.ShareDialog;
import app.social.WeChatShareHelper;
import app.ui.BaseActivity;
import app.ui.forum.CancelFollowCallback;
import app.ui.forum.CollectCallback;
import app.ui.forum.DeletePostCallback;
import app.ui.forum.DeletePostConfirmCallback;
import app.ui.forum.DeleteReplyCallback;
import app.ui.forum.FollowUserCallback;
import app.ui.forum.LikePostCallback;
import app.ui.forum.PostAdapterCallback;
import app.ui.forum.PostInfoCallback;
import app.ui.forum.PostLikeClickListener;
import app.ui.forum.PostMoreMenuCallback;
import app.ui.forum.PostRefreshListener;
import app.ui.forum.RecommendDownCallback;
import app.ui.forum.ReplyActionCallback;
import app.ui.forum.ReplyAdapterCallback;
import app.ui.forum.ReplyDeleteConfirmCallback;
import app.ui.forum.ReplyItemClickListener;
import app.ui.forum.ReplyListCallback;
import app.ui.forum.ReplyPopupCallback;
import app.ui.forum.ReplyPopupDismissListener;
import app.ui.forum.ReportCallback;
import app.ui.forum.UnlikePostCallback;
import app.util.IntentNavigator;
import app.util.PermissionUtils;
import app.util.PhotoPicker;
import app.util.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.socialize.UMShareAPI;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.CpShare;
import com.zallano.mobile.bean.ForumLike;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.ForumReply;
import com.zallano.mobile.bean.ForumTopic;
import com.zallano.mobile.bean.ShareBean;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.view.ExpandGridView;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.TopicInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumPostInfoActivity extends BaseActivity implements View.OnClickListener {
    public TopicInfoView topicView;
    public Context context;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView postListView;
    public ExpandableHeightListView replyListView;
    public ExpandGridView likeGrid;
    /**
     * The viewed post is held at index 0; rendering, liking, following, menus and replies all read
     * it from there.
     */
    public List<ForumPost> posts = new ArrayList<>();
    public List<ForumReply> replies = new ArrayList<>();
    public List<ForumLike> likes = new ArrayList<>();
    public TextView commentButton;
    public ForumPostAdapter postAdapter;
    public ForumReplyAdapter replyAdapter;
    public LikeAvatarAdapter likeAdapter;
    public UserInfo currentUser;
    public RelativeLayout likeListWrap;
    public TextView likeDesc;
    public ForumTopic topic;
    public int postId;
    /**
     * Reply id taken from the select_rid extra and handed to the reply adapter; it is 0 when the
     * extra is absent.
     */
    public int selectRid;
    /**
     * Chooses the collect endpoint (true sends collect/delete, false sends collect/create) and is
     * also passed to the more menu.
     */
    public boolean collected = false;
    public TextView commentNum;
    public ImageView likeButton;
    public ImageView moreButton;
    public ShareBean shareBean;
    public LinearLayout likeLayout;
    /**
     * Index into replies that showReplyMenu reads; it must point at an existing reply before that
     * menu opens.
     */
    public int selectedReplyIndex;
    /**
     * A value of 1 makes toggleFollow ask for confirmation and makes toggleFollowRequest call the
     * unfollow endpoint; any other value sends a follow.
     */
    public int followState;
    public CpShare cpShare;
    public WeChatShareHelper weChatShare;
    /**
     * Created on first use and then kept, so an image picked in onActivityResult reaches the same
     * popup that was shown.
     */
    public ReplyInputPopup replyPopup;

    private void shareCurrentPost() {
        // Without share data the share tap does nothing.
        if (shareBean != null) {
            ShareDialog shareDialog = new ShareDialog(this, shareBean);
            shareDialog.showShareBoard();
        }
    }

    private void unlikePost() {
        HashMap<String, String> map = new HashMap<>();
        ApiService service = new ApiClient(context);
        // Needs the loaded post: the pid comes from posts.get(0), not from the postId extra.
        map.put("pid", "" + posts.get(0).getPid());
        service.postUrl(map, "https://www.app-service.example/API/index.php?r=forumPost/unLike", new UnlikePostCallback(this));
    }

    /**
     * Requests the post by the intent's postId; PostInfoCallback receives the response.
     */
    private void loadPost() {
        HashMap<String, String> map = new HashMap<>();
        ApiService service = new ApiClient(this);
        map.put("pid", "" + postId);
        service.postUrl(map, "https://www.app-service.example/API/index.php?r=forumPost/info", new PostInfoCallback(this));
    }

    private void loadReplies() {
        HashMap<String, String> map = new HashMap<>();
        ApiService service = new ApiClient(this);
        map.put("pid", "" + postId);
        // Replies are paged by cursor: the rid of the last reply held is sent as last_id, or 0
        // when none are held. Example: replies with rids 30, 22 and 17 send last_id=17.
        if (replies.size() == 0) {
            map.put("last_id", "0");
        } else {
            map.put("last_id", "" + replies.get(replies.size() - 1).getRid());
        }
        service.postUrl(map, "https://www.app-service.example/API/index.php?r=forumPost/replyList", new ReplyListCallback(this));
    }

    private void initViews() {
        context = this;
        // The current user is read once here, and every later author comparison uses this object.
        currentUser = YMApplication.getInstance().getUserInfo();
        AppPreferences.init(this);
        weChatShare = new WeChatShareHelper(this);
        // Must be read before onCreate calls loadPost, otherwise the post request would carry pid
        // 0.
        postId = getIntent().getIntExtra("pid", 0);
        selectRid = getIntent().getIntExtra("select_rid", 0);

        moreButton = findViewById(R.id.btn_more);
        moreButton.setOnTouchListener(ToastUtil.touchListener);
        moreButton.setOnClickListener(this);

        topicView = findViewById(R.id.ti_view);
        postListView = findViewById(R.id.listview_info);
        commentNum = findViewById(R.id.tv_comment_num);
        likeButton = findViewById(R.id.iv_like);
        likeLayout = findViewById(R.id.ll_like);
        likeButton.setOnClickListener(this);
        postListView.setExpanded(true);
        postAdapter = new ForumPostAdapter(context, posts, true, new PostAdapterCallback(this));
        postAdapter.setCallback(new PostLikeClickListener(this));
        postListView.setAdapter(postAdapter);

        replyListView = findViewById(R.id.listview_reply);
        replyListView.setExpanded(true);
        replyAdapter = new ForumReplyAdapter(context, replies, new ReplyAdapterCallback(this));
        replyAdapter.setSelectedRid(selectRid);
        replyListView.setAdapter(replyAdapter);
        replyListView.setOnItemClickListener(new ReplyItemClickListener(this));

        likeGrid = findViewById(R.id.ev_gridview);
        likeAdapter = new LikeAvatarAdapter(context, likes);
        likeGrid.setAdapter(likeAdapter);

        likeListWrap = findViewById(R.id.wrap_like_list);
        likeListWrap.setOnClickListener(this);
        likeDesc = findViewById(R.id.tv_like_des);

        commentButton = findViewById(R.id.btn_comment);
        commentButton.setOnClickListener(this);
        scrollView = findViewById(R.id.scroll_wrap);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // BOTH enables pulling from the top and from the bottom, and both pulls go to
        // PostRefreshListener.
        scrollView.setOnRefreshListener(new PostRefreshListener(this));

        findViewById(R.id.iv_share_pyq).setOnClickListener(this);
        findViewById(R.id.iv_share_weixin).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
    }

    private void pickImageWithPermission() {
        // Camera permission is checked before storage, and each missing one is requested under its
        // own code (1004 for camera, 1002 for storage). onRequestPermissionsResult calls this
        // method again after a grant, so the grants happen one at a time. Example: with neither
        // granted, camera is requested, then the re-run requests storage, then the next re-run
        // opens the picker.
        if (PermissionUtils.hasCameraPermission(context)) {
            if (PermissionUtils.hasStoragePermission(context)) {
                PhotoPicker.openSquarePicker(false, true, true, context, 1);
            } else {
                ActivityCompat.requestPermissions(ForumPostInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(ForumPostInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    private void removeOwnLike() {
        // Removes only the first like whose uid matches the current user; the break right after
        // the removal stops the loop before it walks the shifted indices.
        for (int i = 0; i < likes.size(); i++) {
            if (likes.get(i).getUid() == currentUser.getUid()) {
                likes.remove(i);
                break;
            }
        }
    }

    private void confirmDeletePost() {
        ConfirmDialog dialog = new ConfirmDialog(context, new DeletePostConfirmCallback(this));
        dialog.setMessage("确定要删除此帖子？", View.VISIBLE);
        dialog.show();
    }

    private void showReplyMenu() {
        ForumReply reply = replies.get(selectedReplyIndex);
        if (reply != null) {
            // The first flag is true when someone other than the viewer wrote the reply. The
            // second is true when the viewer wrote either the reply or the post.
            Dialog dialog = ActionDialogs.showReplyActionDialog(
                    context,
                    !(reply.getUid() == currentUser.getUid()),
                    reply.getUid() == currentUser.getUid() || posts.get(0).getUid() == currentUser.getUid(),
                    new ReplyActionCallback(ForumPostInfoActivity.this, reply)
            );
            dialog.show();
        }
    }

    private void showPostMenuPopup() {
        RelativeLayout container = findViewById(R.id.rl_container);
        PostMenuPopup menuPopup = new PostMenuPopup(context);
        // With clipping off, the popup may extend past the screen bounds when shown at the top of
        // the container.
        menuPopup.setClippingEnabled(false);
        menuPopup.showAtLocation(container, Gravity.TOP, 0, 0);
        menuPopup.bindPost(posts.get(0));
    }

    private void updateReplyCount() {
        // The count comes from the post's reply_num field, not from replies.size(), so it does not
        // depend on how many reply pages are held.
        commentNum.setText("所有回复 " + posts.get(0).getReply_num());
    }

    private void updateLikeState() {
        // The like row shows only when both lists are non-empty. Example: 3 entries in likes with
        // like_num 3 show the row with the number 3; an empty likes list hides it whatever
        // like_num says.
        if (likes.size() > 0 && posts.size() > 0) {
            likeListWrap.setVisibility(View.VISIBLE);
            likeDesc.setText(posts.get(0).getLike_num() + "人点赞");
        } else {
            likeListWrap.setVisibility(View.GONE);
        }
        // Refreshed in both branches, so the avatar grid reflects any change made to likes, such
        // as by addSelfLike or removeOwnLike.
        likeAdapter.notifyDataSetChanged();
        // An is_like value of 1 shows the liked icon; any other value shows the unliked one.
        if (posts.get(0).getIs_like() == 1) {
            likeButton.setImageResource(R.drawable.icon_reply_like);
        } else {
            likeButton.setImageResource(R.drawable.icon_reply_like_un);
        }

    }

    private void renderPost() {
        // A post flagged as deleted shows a toast and closes the screen before any adapter or view
        // is updated.
        if (posts.get(0).getIs_delete() == 1) {
            ToastUtil.showToast(context, "帖子已经删除，无法查看");
            finish();
            return;
        }
        postAdapter.notifyDataSetChanged();
        replyAdapter.notifyDataSetChanged();
        updateLikeState();
        updateReplyCount();

        // The topic row appears only for a topic with a positive tid, and its click listener is
        // attached only then. The ti_view branch of onClick, which dereferences topic, is
        // therefore reached only from a visible topic row.
        if (topic != null && topic.getTid() > 0) {
            topicView.setVisibility(View.VISIBLE);
            topicView.bindTopic(topic, false, true, true);
            topicView.setOnClickListener(this);
        } else {
            topicView.setVisibility(View.GONE);
        }
    }

    // Entry points used by the listener and callback classes.
    public static void callToggleFollow(ForumPostInfoActivity activity) {
        activity.toggleFollow();
    }

    public static void callRecommendDownPost(ForumPostInfoActivity activity) {
        activity.recommendDownPost();
    }

    public static void callDeletePost(ForumPostInfoActivity activity) {
        activity.deletePost();
    }

    public static void callRenderPost(ForumPostInfoActivity activity) {
        activity.renderPost();
    }

    public static void callAddSelfLike(ForumPostInfoActivity activity) {
        activity.addSelfLike();
    }

    public static void callUpdateLikeState(ForumPostInfoActivity activity) {
        activity.updateLikeState();
    }

    public static void callRemoveOwnLike(ForumPostInfoActivity activity) {
        activity.removeOwnLike();
    }

    public static void callToggleFollowRequest(ForumPostInfoActivity activity) {
        activity.toggleFollowRequest();
    }

    public static void callShowReplyMenu(ForumPostInfoActivity activity) {
        activity.showReplyMenu();
    }

    public static void callLoadPost(ForumPostInfoActivity activity) {
        activity.loadPost();
    }

    public static void callLoadReplies(ForumPostInfoActivity activity) {
        activity.loadReplies();
    }

    public static void callPickImageWithPermission(ForumPostInfoActivity activity) {
        activity.pickImageWithPermission();
    }

    public static void callUpdateReplyCount(ForumPostInfoActivity activity) {
        activity.updateReplyCount();
    }

    public static void callConfirmDeletePost(ForumPostInfoActivity activity) {
        activity.confirmDeletePost();
    }

    public static void callToggleCollect(ForumPostInfoActivity activity) {
        activity.toggleCollect();
    }

    public static void callShowPostMenuPopup(ForumPostInfoActivity activity) {
        activity.showPostMenuPopup();
    }

    private void addSelfLike() {
        // Appends an entry carrying only the current user's uid; removeOwnLike removes the first
        // such entry again.
        likes.add(new ForumLike(currentUser.getUid()));
    }

    private void toggleCollect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("node_id", "" + postId);
        map.put("type", "0");
        ApiService service = new ApiClient(context);
        // The current collected flag picks the endpoint, so the same tap undoes or makes a
        // collect.
        String url = collected ? "https://www.app-service.example/API/index.php?r=collect/delete"
                : "https://www.app-service.example/API/index.php?r=collect/create";
        service.postUrl(map, url, new CollectCallback(this));
    }

    private void deletePost() {
        HashMap<String, String> map = new HashMap<>();
        ApiService service = new ApiClient(this);
        map.put("pid", "" + postId);
        service.postUrl(map, "https://www.app-service.example/API/index.php?r=forumPost/delete", new DeletePostCallback(this));
    }

    private void toggleFollowRequest() {
        HashMap<String, String> map = new HashMap<>();
        ApiService service = new ApiClient(this);
        // The target is the post's author, so the post must already be loaded.
        map.put("f_uid", "" + posts.get(0).getUid());
        String url = followState == 1 ? "https://www.app-service.example/API/index.php?r=userRelation/followDelete"
                : "https://www.app-service.example/API/index.php?r=userRelation/follow";
        service.postUrl(map, url, new FollowUserCallback(this));
    }

    private void toggleFollow() {
        // When requireRegInfo returns true the action stops here and no dialog or request follows.
        if (IntentNavigator.requireRegInfo(context)) {
            return;
        }
        // Unfollowing first shows a confirmation dialog handled by CancelFollowCallback; following
        // is requested at once.
        if (followState == 1) {
            ConfirmDialog dialog = new ConfirmDialog(ForumPostInfoActivity.this, new CancelFollowCallback(this));
            dialog.setMessage("是否要取消关注", View.VISIBLE);
            dialog.show();
        } else {
            toggleFollowRequest();
        }
    }

    private void likePost() {
        HashMap<String, String> map = new HashMap<>();
        ApiService service = new ApiClient(context);
        map.put("pid", "" + posts.get(0).getPid());
        service.postUrl(map, "https://www.app-service.example/API/index.php?r=forumPost/like", new LikePostCallback(this));
    }

    private void recommendDownPost() {
        HashMap<String, String> map = new HashMap<>();
        ApiService service = new ApiClient(context);
        map.put("pid", "" + postId);
        service.postUrl(map, "https://www.app-service.example/API/index.php?r=forumPost/recDown", new RecommendDownCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only gallery results with RESULT_OK reach the reply popup. Only the first picked path is
        // used, and nothing happens if the popup was never created.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE_GALLERY) {
            List<String> paths = data.getStringArrayListExtra("result");
            if (paths.size() > 0) {
                if (replyPopup != null) {
                    replyPopup.setImage(paths.get(0));
                }
            }
        }
        // Every result, whatever its request code, is also forwarded to the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ti_view:
                startActivity(new Intent(context, ForumTopicActivity.class).putExtra("topic_id", topic.getTid()));
                break;
            case R.id.btn_more:
                if (posts.size() == 0) {
                    return;
                }
                // The third argument is true exactly when the viewer wrote the post, because it
                // negates an inequality of the two uids.
                ActionDialogs.showPostMoreMenu(context, collected, !(posts.get(0).getUid() != currentUser.getUid()), new PostMoreMenuCallback(this)).show();
                break;
            case R.id.btn_comment:
                if (posts.size() == 0) {
                    return;
                }
                // The comment button targets the post itself: cid 0, with the post author's uid
                // and nickname as the reply target.
                showReplyPopup(0, posts.get(0).getUid(), posts.get(0).getAuthor_info().getNickname());
                break;
            case R.id.iv_like:
                // Liking requires the same registration check as replying. is_like then picks
                // unlike when it is 1 and like otherwise.
                if (IntentNavigator.requireRegInfo(context)) {
                    return;
                }
                if (posts.size() > 0) {
                    if (posts.get(0).getIs_like() == 1) {
                        unlikePost();
                    } else {
                        likePost();
                    }
                }
                break;
            case R.id.wrap_like_list:
                // Only pid is passed, so ForumLikeActivity takes its pid branch whenever postId is
                // positive.
                startActivity(new Intent(context, ForumLikeActivity.class)
                        .putExtra("pid", postId));
                break;
            case R.id.iv_share:
                shareCurrentPost();
                break;
            case R.id.iv_share_pyq:
                // Timeline sharing passes the helper's timeline constant, while the button below
                // passes scene 0; both share cpShare with the launcher icon.
                weChatShare.shareWebpage(WeChatShareHelper.SCENE_TIMELINE, cpShare, R.drawable.ic_launcher);
                break;
            case R.id.iv_share_weixin:
                weChatShare.shareWebpage(0, cpShare, R.drawable.ic_launcher);
                break;
            default:
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_post_info);
        initViews();
        // initViews must run before loadPost so that postId has already been read from the intent.
        loadPost();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1002:
                // After a grant, the picker flow restarts from the top, which checks or requests
                // the other permission next; a refusal shows a toast and the flow stops.
                if (PermissionUtils.isAllGranted(grantResults)) {
                    pickImageWithPermission();
                } else {
                    ToastUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case 1004:
                if (PermissionUtils.isAllGranted(grantResults)) {
                    pickImageWithPermission();
                } else {
                    ToastUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
            default:
        }
    }

    /**
     * The comment button reaches showReplyPopup with cid 0; this entry point lets the helper
     * classes pass their own target.
     */
    public static void callShowReplyPopup(ForumPostInfoActivity activity, int cid, int to_uid, String to_user_name) {
        activity.showReplyPopup(cid, to_uid, to_user_name);
    }

    private void deleteReply(int rid) {
        HashMap<String, String> map = new HashMap<>();
        ApiService service = new ApiClient(this);
        map.put("rid", "" + rid);
        // The post id is sent alongside the reply id.
        map.put("pid", "" + postId);
        service.postUrl(map, "https://www.app-service.example/API/index.php?r=forumReply/delete", new DeleteReplyCallback(this));
    }

    public static void callShowReplyActions(ForumPostInfoActivity activity, int pid, int rid) {
        activity.showReplyActions(pid, rid);
    }

    public static void callDeleteReply(ForumPostInfoActivity activity, int rid) {
        activity.deleteReply(rid);
    }

    public static void callReportPost(ForumPostInfoActivity activity, String note, int post_id, int rid) {
        activity.reportPost(note, post_id, rid);
    }

    private void showReplyPopup(int cid, int to_uid, String to_user_name) {
        // Unregistered users get no popup.
        if (IntentNavigator.requireRegInfo(context)) {
            return;
        }
        // Built once with postId and ReplyPopupCallback, then reused on every later show.
        if (replyPopup == null) {
            replyPopup = new ReplyInputPopup(context, postId, new ReplyPopupCallback(this));
        }

        // These settings are reapplied on each show. A background drawable together with focusable
        // and outside-touchable lets the popup take keyboard focus and close on an outside tap.
        replyPopup.setBackgroundDrawable(new BitmapDrawable());
        replyPopup.setFocusable(true);
        replyPopup.setOutsideTouchable(true);
        replyPopup.setAnimationStyle(R.style.DialogCartUp);
        replyPopup.setOnDismissListener(new ReplyPopupDismissListener(ForumPostInfoActivity.this));
        // The window is dimmed to half alpha while the popup is shown; ReplyPopupDismissListener
        // is attached just before.
        ToastUtil.setBackgroundAlpha(0.5f, context);
        replyPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The target is set after showing, with cid passed as both the first and the last
        // argument.
        replyPopup.setReplyTarget(cid, to_uid, to_user_name, cid);

    }

    private void showReplyActions(int pid, int rid) {
        Dialog dialog = ActionDialogs.showDeleteReplyDialog(
                ForumPostInfoActivity.this,
                new ReplyDeleteConfirmCallback(this, pid, rid)
        );
        dialog.show();
    }

    private void reportPost(String note, int post_id, int rid) {
        HashMap<String, String> map = new HashMap<>();
        ApiService service = new ApiClient(this);
        map.put("content", note);
        // A positive rid reports the reply, otherwise the post is reported. Example: rid 15 sends
        // node_id=15 and node_type=3, while rid 0 with post_id 8 sends node_id=8 and node_type=2.
        if (rid > 0) {
            map.put("node_id", "" + rid);
            map.put("node_type", "3");
        } else {
            map.put("node_id", "" + post_id);
            map.put("node_type", "2");
        }
        service.postUrl(map, "https://www.app-service.example/API/index.php?r=report/create", new ReportCallback(this));
    }
}
