/*
 * Shows the profile page of the user given by the p_uid intent extra, which may be the viewer's
 * own. From it the viewer can follow, unfollow, blacklist, report, chat and browse that user's
 * posts. onCreate runs initViews, which must come first because it assigns profileUid and every
 * view field, then loadProfile posts the profile request. Responses go to callback classes that
 * receive this activity; they reach its private methods through the static call* bridges and its
 * state through public fields. followStatus, blackStatus, breederCount, sendCount, lastPostId and
 * posts drive refreshUserInfo and refreshFollowButton, which redraw the page.
 */
package com.zallano.mobile.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cart.adapter.ForumPostAdapter;
import app.widget.dialog.ActionDialogs;
import app.widget.dialog.ConfirmDialog;
import app.widget.popup.PostMenuPopup;
import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import core.app.main.ui.callback.BlacklistAddCallback;
import core.app.main.ui.callback.BlockCallback;
import core.app.main.ui.callback.DialogOptionCallback;
import core.app.main.ui.callback.FollowCallback;
import core.app.main.ui.callback.MoreMenuCallback;
import core.app.main.ui.callback.PostAdapterListener;
import core.app.main.ui.callback.PostItemClickListener;
import core.app.main.ui.callback.PostsLoadCallback;
import core.app.main.ui.callback.ProfileLoadCallback;
import core.app.main.ui.callback.RefreshListener;
import core.app.main.ui.callback.ReportCallback;
import core.app.main.ui.callback.UnblockCallback;
import core.app.main.ui.callback.UnfollowConfirmCallback;
import app.util.DensityUtils;
import app.util.IntentNavigator;
import app.util.ImageUrls;
import app.util.StringUtil;
import app.util.ToastUtil;
import app.util.UserUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.profession.ProfessionFollowActivity;
import com.zallano.mobile.activity.school.SchoolFollowActivity;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;
import com.zallano.mobile.view.UserAvatarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes told apart in onActivityResult: a deleted post is removed from the list, and
     * an edited profile is read back from the application object.
     */
    public static final int REQUEST_DELETE_POST = 1001;
    public static final int REQUEST_EDIT_PROFILE = 1002;

    public ExpandableHeightListView postList;
    public ForumPostAdapter postAdapter;
    public Context context;
    public List<ForumPost> posts = new ArrayList<>();
    public int profileUid;
    public UserInfo userInfo;
    public TextView titleView;
    public TextView nicknameView;
    public TextView cityView;
    public TextView signatureView;
    public UserAvatarView avatarView;
    public TextView professionNumView;
    public TextView followNumView;
    public TextView professionLabelView;
    public TextView followLabelView;
    public TextView schoolNumView;
    public TextView postNumView;

    public RelativeLayout followLayout;
    public RelativeLayout chatLayout;
    public RelativeLayout breederLayout;
    public RelativeLayout sendLayout;
    public LinearLayout professionNumLayout;
    public LinearLayout followNumLayout;
    public LinearLayout postNumLayout;
    public LinearLayout schoolNumLayout;
    public LinearLayout shopLayout;
    public RelativeLayout moreLayout;

    public TextView followButton;
    public TextView levelView;
    public TextView circleNameView;
    public View experienceDivider;
    public ImageView genderIcon;
    public ImageView moreIcon;
    public ImageView vipIcon;
    public TagFlowLayout tagLayout;
    public PageEmptyView emptyView;
    public PullToRefreshScrollView scrollView;

    /**
     * Sent as last_id by loadPosts, acting as the paging cursor. Nothing in this class changes it
     * from its initial 0.
     */
    public int lastPostId;
    public RelativeLayout headerLayout;

    /**
     * True while the compact back bar is visible and the full header hidden.
     * ScrollHeaderToggleListener flips it so visibility changes happen once per threshold crossing
     * rather than on every move event.
     */
    public boolean titleBarShown = true;
    public RelativeLayout backLayout;
    // follow status, 0: 未关注, 1: 已关注
    public int followStatus;
    /**
     * Read only in refreshUserInfo: a value above 0 reveals shopLayout and the matching breeder or
     * send row, and a value of 0 or below leaves them as the layout set them.
     */
    public int breederCount;
    public int sendCount;
    /**
     * 1 marks the profile user as blacklisted: follow clicks are ignored, chat is hidden, and
     * onBlacklistClick takes the unblock path. 0 means not blacklisted.
     */
    public int blackStatus = 0;

    /**
     * Static bridges let the callback and listener classes, which hold this activity, call its
     * private methods. Each forwards to one instance method with no extra logic.
     */
    public static void callLoadProfile(ProfileActivity that) {
        that.loadProfile();
    }

    public static void callBlockUser(ProfileActivity that) {
        that.blockUser();
    }

    public static void callSubmitReport(ProfileActivity that, String content) {
        that.submitReport(content);
    }

    public static void callLoadPosts(ProfileActivity that) {
        that.loadPosts();
    }

    public static void callToggleFollow(ProfileActivity that) {
        that.toggleFollow();
    }

    public static void callBlacklistToggle(ProfileActivity that) {
        that.onBlacklistClick();
    }

    public static void callShowPopup(ProfileActivity that) {
        that.showUserPopup();
    }

    public static void callShowReportDialog(ProfileActivity that) {
        that.showReportDialog();
    }

    public static void callRefreshUserInfo(ProfileActivity that) {
        that.refreshUserInfo();
    }

    public static void callRefreshFollow(ProfileActivity that) {
        that.refreshFollowButton();
    }

    @Override
    public void onClick(View view) {
        // Assigned only by the two count entries that open follow-list activities with p_uid.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_more:
            case R.id.ll_more_sim:
                showMoreMenu();
                break;
            case R.id.iv_avatar:
                // Reads userInfo, so it relies on the profile response having been stored already.
                ActionDialogs.createImageDialog(context,
                        ImageUrls.getAvatarOriginUrl(userInfo.getUid())).show();
                break;
            case R.id.rl_chat:
                IntentNavigator.openChat(context, profileUid, userInfo.getNickname(), 0);
                break;
            case R.id.rl_follow:
                // Own profile: userInfo is put on the application object and the editor is opened
                // for a result. onActivityResult later reads the edited copy back from the same
                // object.
                if (UserUtils.isCurrentUser(profileUid)) {
                    YMApplication.getInstance().setUserInfo(userInfo);
                    startActivityForResult(new Intent(context, ProfileUpdateActivity.class), REQUEST_EDIT_PROFILE);
                    break;
                }

                // A blacklisted user's follow button does nothing and gives no feedback.
                if (blackStatus == 1) {
                    return;
                }

                // Unfollowing goes through a confirmation dialog whose callback carries this
                // activity. Following goes straight to toggleFollow, unless requireRegInfo returns
                // true, which ends the click.
                if (followStatus == 1) {
                    ConfirmDialog dialog = new ConfirmDialog(context
                            , new UnfollowConfirmCallback(ProfileActivity.this));
                    dialog.setMessage("是否要取消关注", View.VISIBLE);
                    dialog.show();
                } else {
                    if (IntentNavigator.requireRegInfo(context)) {
                        return;
                    }

                    toggleFollow();
                }
                break;
            case R.id.rl_num_fan:
                intent = new Intent(context, ProfessionFollowActivity.class);
                startActivity(intent.putExtra("p_uid", userInfo.getUid()));
                break;
            case R.id.rl_num_follow:
                IntentNavigator.openFollowList(context
                        , userInfo.getUid(), 1, followLabelView.getText().toString());
                break;
            case R.id.rl_num_like:
                intent = new Intent(context, SchoolFollowActivity.class);
                startActivity(intent.putExtra("p_uid", userInfo.getUid()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        initViews();
        loadProfile();
    }

    @Override
    public void onActivityResult(int aRequestCode, int aResultCode, @Nullable Intent aData) {
        super.onActivityResult(aRequestCode, aResultCode, aData);
        // Cancelled or failed results are dropped, so aData is read only after RESULT_OK.
        if (RESULT_OK != aResultCode) {
            return;
        }
        if (aRequestCode == REQUEST_DELETE_POST) {
            // A missing pid extra falls back to 0, which removes nothing unless some post has pid
            // 0.
            final int deletedPid = aData.getIntExtra("pid", 0);
            removePost(deletedPid);
        } else if (aRequestCode == REQUEST_EDIT_PROFILE) {
            if (UserUtils.isCurrentUser(profileUid)) {
                userInfo = YMApplication.getInstance().getUserInfo();
                refreshUserInfo();
            }
        }
    }

    /**
     * 删除帖子
     */
    private void removePost(int aDeletedPid) {
        // Linear scan for the first matching pid. For example, pids [7, 5, 5] and pid 5 give index
        // 1, so only that entry goes. If nothing matches, index stays -1 and the adapter is not
        // notified.
        int index = -1;
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).getPid() == aDeletedPid) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            posts.remove(index);
            postAdapter.notifyDataSetChanged();
        }
    }

    private void showReportDialog() {
        ActionDialogs.createReportDialog(context,
                new DialogOptionCallback(this)).show();
    }

    private void showUserPopup() {
        // The popup is anchored at the top of rl_container. Turning clipping off lets it extend
        // past the screen bounds instead of being kept inside them.
        RelativeLayout itemLayout = (RelativeLayout) this.findViewById(R.id.rl_container);

        PostMenuPopup menuPopup = new PostMenuPopup(context);
        menuPopup.setClippingEnabled(false);
        menuPopup.showAtLocation(itemLayout, Gravity.TOP, 0, 0);
        menuPopup.bindUser(userInfo);
    }

    private void showMoreMenu() {
        // isSelf and blackStatus are passed so the dialog can fit its options to the viewer's own
        // profile and to the block state. The choice comes back through MoreMenuCallback.
        boolean isSelf = UserUtils.isCurrentUser(profileUid);
        ActionDialogs.createMoreDialog(context, isSelf, blackStatus,
                new MoreMenuCallback(this)).show();
    }

    private void onBlacklistClick() {
        // Adding to the blacklist needs confirmation through BlacklistAddCallback, which reaches
        // blockUser via callBlockUser. Removing calls unblockUser at once, with no dialog.
        if (blackStatus == 0) {
            ConfirmDialog dialog = new ConfirmDialog(context
                    , new BlacklistAddCallback(this));
            dialog.setMessage("加入黑名单后对方将无法做私信、评论、点赞等操作", View.VISIBLE);
            dialog.show();
        } else {
            unblockUser();
        }
    }

    private void refreshFollowButton() {
        // Chat is offered only for another user who is not blacklisted.
        if (blackStatus == 1 || UserUtils.isCurrentUser(profileUid)) {
            chatLayout.setVisibility(View.GONE);
        } else {
            chatLayout.setVisibility(View.VISIBLE);
        }

        // Order of checks: own profile, then blacklisted, then follow state. The own-profile
        // branch changes only the text, and the blacklisted branch leaves the text color as it
        // was.
        if (UserUtils.isCurrentUser(profileUid)) {
            followButton.setText("编辑资料");
        } else if (blackStatus == 1) {
            followLayout.setBackgroundResource(R.drawable.bg_user_followed);
            followButton.setText("已拉黑");
        } else {
            if (followStatus == 0) {
                followLayout.setBackgroundResource(R.drawable.bg_user_follow);
                followButton.setText("+ 关注");
                followButton.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                followLayout.setBackgroundResource(R.drawable.bg_user_followed);
                followButton.setText("已关注");
                followButton.setTextColor(context.getResources().getColor(R.color.grey_more));
            }
        }
    }

    private void refreshUserInfo() {
        // With no profile data there is nothing to draw, so the screen closes instead.
        if ( null == userInfo ) {
            this.finish();
            return;
        }
        if (userInfo.getCustomer_role_type() == 1) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
        backLayout.setFocusable(true);
        backLayout.setFocusableInTouchMode(true);
        backLayout.requestFocus();
        // The info and count sections become visible only once data exists.
        findViewById(R.id.rl_info).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_num).setVisibility(View.VISIBLE);

        titleView.setText(userInfo.getNickname() + "的主页");
        avatarView.setUser(profileUid, userInfo.getUser_type(), 90);
        postAdapter.notifyDataSetChanged();

        nicknameView.setText(userInfo.getNickname());
        // Circle name, divider and signature are set only when non-empty and are never hidden or
        // cleared here, so a later refresh with empty values keeps the earlier display.
        if (!StringUtil.isEmpty(userInfo.getCircle_name())) {
            circleNameView.setText(userInfo.getCircle_name());
            circleNameView.setVisibility(View.VISIBLE);
            experienceDivider.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isEmpty(userInfo.getCity_name())) {
            cityView.setText(userInfo.getCity_name());
        } else {
            cityView.setText("位置未知");
        }
        if (!StringUtil.isEmpty(userInfo.getSignature())) {
            signatureView.setText(userInfo.getSignature());
        }
        if (userInfo.getGender() == 1) {
            genderIcon.setImageResource(R.drawable.icon_male);
        } else {
            genderIcon.setImageResource(R.drawable.icon_female);
        }
        // Concatenating with "" turns each count into a String, so setText never gets a bare int,
        // which it would treat as a string resource id.
        postNumView.setText(userInfo.getCat_num() + "");
        schoolNumView.setText(userInfo.getSchool_num() + "");
        professionNumView.setText(userInfo.getProfession_num() + "");
        followNumView.setText(userInfo.getFollow_num() + "");

        // An empty posts list swaps the list for a placeholder. This is checked only during this
        // refresh, not when removePost shrinks the list.
        if (posts.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            postList.setVisibility(View.GONE);
            emptyView.showEmpty(R.drawable.icon_empty_list, "没有发布帖子");
        } else {
            emptyView.setVisibility(View.GONE);
            postList.setVisibility(View.VISIBLE);
        }
        // Either positive count shows the shared shopLayout. Nothing here hides it again.
        if (breederCount > 0) {
            shopLayout.setVisibility(View.VISIBLE);
            breederLayout.setVisibility(View.VISIBLE);
        }
        if (sendCount > 0) {
            shopLayout.setVisibility(View.VISIBLE);
            sendLayout.setVisibility(View.VISIBLE);
        }
        // Ends by redrawing the follow and chat controls, so a profile refresh also shows the
        // current follow and block state.
        refreshFollowButton();
    }

    private void loadPosts() {
        HashMap<String, String> postParams = new HashMap<>();
        // Cursor and target user together select which page of that user's forum posts
        // PostsLoadCallback receives.
        postParams.put("last_id", String.valueOf(lastPostId));
        postParams.put("p_uid", String.valueOf(profileUid));
        ApiClient client = new ApiClient(this);
        client.postUrl(postParams, "https://www.service.example/API/index.php?r=forum/user",
                new PostsLoadCallback(this));
    }

    private void submitReport(String reason) {
        HashMap<String, String> postParams = new HashMap<>();
        ApiService client = new ApiClient(this);
        // content is the reason passed in through callSubmitReport, and node_id carries the
        // profile uid.
        postParams.put("content", reason);
        postParams.put("node_id", String.valueOf(profileUid));
        postParams.put("node_type", "1");
        client.postUrl(postParams, "https://www.service.example/API/index.php?r=report/create",
                new ReportCallback(this));
    }

    private void toggleFollow() {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("f_uid", String.valueOf(profileUid));
        String url;
        // The endpoint follows the current state: 1 posts to followDelete, any other value posts
        // to follow, both with f_uid as the target. FollowCallback handles the outcome.
        if (followStatus == 1) {
            url = "https://www.service.example/API/index.php?r=userRelation/followDelete";
        } else {
            url = "https://www.service.example/API/index.php?r=userRelation/follow";
        }
        ApiClient client = new ApiClient(this);
        client.postUrl(postParams, url, new FollowCallback(this));
    }

    private void blockUser() {
        HashMap<String, String> postParams = new HashMap<>();
        ApiService client = new ApiClient(this);
        // Both blacklist calls send only the profile uid. blockUser is reached only through
        // callBlockUser.
        postParams.put("p_uid", String.valueOf(profileUid));
        client.postUrl(postParams, "https://www.service.example/API/index.php?r=userBlack/create", new BlockCallback(this));
    }

    private void unblockUser() {
        HashMap<String, String> postParams = new HashMap<>();
        ApiService client = new ApiClient(this);
        postParams.put("p_uid", String.valueOf(profileUid));
        client.postUrl(postParams, "https://www.service.example/API/index.php?r=userBlack/delete",
                new UnblockCallback(this));
    }

    /**
     * Own profile gives 我, gender 1 gives 他, and any other gender or a null userInfo gives 她.
     */
    private String getGenderPronoun() {
        if (null != userInfo && UserUtils.isCurrentUser(profileUid)) {
            return "我";
        } else if (null != userInfo && userInfo.getGender() == 1) {
            return "他";
        } else {
            return "她";
        }
    }

    private void loadProfile() {
        HashMap<String, String> postParams = new HashMap<>();
        // Requests the profile for profileUid. ProfileLoadCallback receives the response, and
        // refreshUserInfo draws only what has been stored.
        postParams.put("p_uid", String.valueOf(profileUid));
        postParams.put("has_video", "1");
        ApiClient client = new ApiClient(this);
        client.postUrl(postParams, "https://www.service.example/API/index.php?r=userInfo/profile",
                new ProfileLoadCallback(this));
    }

    private void initViews() {
        context = this;
        // A missing extra yields uid 0, and every later request sends that value.
        profileUid = getIntent().getIntExtra("p_uid", 0);

        titleView = (TextView) findViewById(R.id.tv_title);
        postList = (ExpandableHeightListView) findViewById(R.id.lv_post);
        chatLayout = (RelativeLayout) findViewById(R.id.rl_chat);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        moreLayout = (RelativeLayout) findViewById(R.id.ll_more_sim);
        shopLayout = (LinearLayout) findViewById(R.id.ll_shop);
        breederLayout = (RelativeLayout) findViewById(R.id.rl_breeder);
        levelView = (TextView) findViewById(R.id.tv_user_level);
        tagLayout = (TagFlowLayout) findViewById(R.id.tl_tag);
        moreLayout.setVisibility(View.VISIBLE);

        circleNameView = (TextView) findViewById(R.id.tv_experience);
        experienceDivider = findViewById(R.id.view_experience);
        genderIcon = (ImageView) findViewById(R.id.iv_gender);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        avatarView = (UserAvatarView) findViewById(R.id.iv_avatar);
        avatarView.setOnClickListener(this);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        vipIcon = (ImageView) findViewById(R.id.iv_member_vip);
        // On the own profile only the icon is hidden; ll_more_sim stays visible and still opens
        // the more menu.
        if (UserUtils.isCurrentUser(profileUid)) {
            moreIcon.setVisibility(View.GONE);
        }
        backLayout = (RelativeLayout) findViewById(R.id.ll_back_sim);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        followLayout = (RelativeLayout) findViewById(R.id.rl_follow);
        cityView = (TextView) findViewById(R.id.tv_city);
        signatureView = (TextView) findViewById(R.id.tv_signature);
        professionNumView = (TextView) findViewById(R.id.tv_fan_num);
        postNumView = (TextView) findViewById(R.id.tv_cat_num);
        followNumView = (TextView) findViewById(R.id.tv_follow_num);
        schoolNumView = (TextView) findViewById(R.id.tv_like_num);
        professionLabelView = (TextView) findViewById(R.id.txt_fan);
        followLabelView = (TextView) findViewById(R.id.txt_follow);
        followButton = (TextView) findViewById(R.id.btn_follow);
        professionNumLayout = (LinearLayout) findViewById(R.id.rl_num_fan);
        followNumLayout = (LinearLayout) findViewById(R.id.rl_num_follow);
        postNumLayout = (LinearLayout) findViewById(R.id.rl_num_cat);
        schoolNumLayout = (LinearLayout) findViewById(R.id.rl_num_like);
        sendLayout = (RelativeLayout) findViewById(R.id.rl_send);

        followLayout.setOnClickListener(this);
        professionNumLayout.setOnClickListener(this);
        followNumLayout.setOnClickListener(this);
        postNumLayout.setOnClickListener(this);
        schoolNumLayout.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        breederLayout.setOnClickListener(this);
        sendLayout.setOnClickListener(this);
        // Attached to the inner scroll view so its scroll offset can switch between header and
        // back bar.
        scrollView.getRefreshableView().setOnTouchListener(new ScrollHeaderToggleListener());

        // The adapter shares the posts list itself, so removePost and the callbacks change the
        // list and notify the adapter without any copy.
        postAdapter = new ForumPostAdapter(context, posts, true, new PostAdapterListener(this));
        postList.setAdapter(postAdapter);
        postList.setExpanded(true);
        // BOTH enables pull-down and pull-up. RefreshListener, holding this activity, handles
        // either direction.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new RefreshListener(this));
        postList.setOnItemClickListener(new PostItemClickListener(this));

        ToastUtil.setStatusBarColor(this, "#CBC7BE", false);
    }

    /**
     * Toggles between the full header and the compact back bar based on how far the inner scroll
     * view has scrolled.
     */
    private class ScrollHeaderToggleListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Below the 140dp threshold the back bar shows, and at or above it the header
                    // shows. For example, at a density of 2 the threshold is 280px, so scrollY 100
                    // keeps the back bar and 300 switches to the header.
                    if (v.getScrollY() < DensityUtils.dp2px(context, 140.0F)) {
                        if (!titleBarShown) {
                            headerLayout.setVisibility(View.GONE);
                            backLayout.setVisibility(View.VISIBLE);
                            titleBarShown = true;
                        }
                    } else {
                        if (titleBarShown) {
                            headerLayout.setVisibility(View.VISIBLE);
                            backLayout.setVisibility(View.GONE);
                            titleBarShown = false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }
            // The event is left unconsumed so scrolling and pull-to-refresh still receive it.
            return false;
        }
    }
}
