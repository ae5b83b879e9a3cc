/*
 * Shows one profession, whose id comes from the intent extra pid. The page shows its cover,
 * description, boy and girl ratings, related schools and forum posts, and lets the user follow it,
 * share it and open related lists. loadDetail posts the id and hands the reply to
 * ProfessionDetailCallback. The static helpers expose reload, rebinding, follow-button refresh and
 * follow toggling to other classes for a given instance. A touch listener on the scroll view swaps
 * a compact bar for a full header, and changes the status bar style, as the content scrolls past a
 * fixed depth.
 */
package com.zallano.mobile.activity.profession;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cart.adapter.ForumPostAdapter;
import app.cart.adapter.SchoolListAdapter;
import app.widget.dialog.ConfirmDialog;
import app.net.ApiClient;
import app.profession.ui.FollowCallback;
import app.profession.ui.ProfessionDetailActionListener;
import app.profession.ui.ProfessionDetailCallback;
import app.profession.ui.ProfessionDetailItemClickListener;
import app.profession.ui.ProfessionDetailLikeListener;
import app.profession.ui.ProfessionDetailPostClickListener;
import app.profession.ui.ProfessionDetailRefreshListener;
import app.social.AppPreferences;
import app.social.ShareDialog;
import app.ui.BaseActivity;
import app.util.DensityUtils;
import app.util.ImageUrls;
import app.util.IntentNavigator;
import app.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.forum.ForumPublishActivity;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.ShareBean;
import com.zallano.mobile.bean.ZsProfession;
import com.zallano.mobile.bean.ZsSchoolProfession;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfessionDetailActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imageView;
    public TextView titleText, descriptionText, pageTitleText;
    public TextView createPostButton, postMoreText, schoolMoreText, followButton;
    public RelativeLayout headerLayout, simBackLayout, simMoreLayout, followLayout;
    public PullToRefreshScrollView scrollWrap;
    public ExpandableHeightListView schoolList, postList;
    public SchoolListAdapter schoolAdapter;
    public ForumPostAdapter postAdapter;
    public RatingBar boyRating, girlRating;
    public Context mContext;

    public ZsProfession profession;
    public List<ZsSchoolProfession> schools = new ArrayList<>();
    public List<ForumPost> posts = new ArrayList<>();

    public ShareBean shareBean;

    /**
     * 0 shows the follow style and any other value shows the followed style, while onClick and
     * toggleFollow treat only 1 as followed.
     */
    public int followState;
    /**
     * Read from the pid extra, and 0 if it is absent. It is sent with every request and passed to
     * each screen launched from here.
     */
    public int professionId;
    /**
     * True while the compact bar is showing. It starts true to match the status bar style set in
     * onCreate, and lets the scroll listener switch views only when the scroll crosses the
     * threshold.
     */
    public boolean simpleBarShown = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession_detail);

        // initViews must run first. It calls AppPreferences.init, which hidePostButtonInMarketCheck
        // depends on, and it assigns the views that bindClickListeners registers.
        initViews();

        hidePostButtonInMarketCheck();

        bindClickListeners();

        loadDetail();
        // false matches the compact-bar state that simpleBarShown starts in.
        setStatusBarStyle(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 供外部回调调用
    public static void reloadDetail(ProfessionDetailActivity activity) {
        activity.loadDetail();
    }

    public static void requestFollowToggle(ProfessionDetailActivity activity) {
        activity.toggleFollow();
    }

    public static void showProfession(ProfessionDetailActivity activity) {
        activity.bindProfession();
    }

    public static void refreshFollowButton(ProfessionDetailActivity activity) {
        activity.updateFollowButton();
    }

    private void hidePostButtonInMarketCheck() {
        // When the market-check flag is set, the whole post section ll_post is hidden.
        if(AppPreferences.getInstance().isMarketCheck()) {
            findViewById(R.id.ll_post).setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        createPostButton.setOnClickListener(this);
        postMoreText.setOnClickListener(this);
        schoolMoreText.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        // These views are registered by id because no field holds them; rl_sim_more is also held
        // as simMoreLayout.
        findViewById(R.id.rl_dianping_top).setOnClickListener(this);
        findViewById(R.id.tv_description_full).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
        findViewById(R.id.rl_sim_more).setOnClickListener(this);
    }

    private void initViews() {
        mContext = this;
        // A missing pid gives 0, which is still sent to the server as-is.
        professionId = getIntent().getIntExtra("pid", 0);
        AppPreferences.init(mContext);
        titleText = (TextView) findViewById(R.id.tv_title);
        pageTitleText = (TextView) findViewById(R.id.tv_page_title);
        imageView = (ImageView) findViewById(R.id.iv_image);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        followLayout = (RelativeLayout) findViewById(R.id.rl_follow);
        followButton = (TextView) findViewById(R.id.btn_follow);

        boyRating = (RatingBar) findViewById(R.id.rb_boy);
        girlRating = (RatingBar) findViewById(R.id.rb_girl);

        simMoreLayout = (RelativeLayout) findViewById(R.id.rl_sim_more);

        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Pull only from the top, because this screen refreshes but does not page.
        scrollWrap.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The listener sits on the inner scroll view, whose getScrollY drives the header switch.
        scrollWrap.getRefreshableView().setOnTouchListener(new ScrollToggleListener());
        scrollWrap.setOnRefreshListener(new ProfessionDetailRefreshListener(this));

        schoolList = (ExpandableHeightListView) findViewById(R.id.lv_school);
        schoolList.setExpanded(true);
        schoolAdapter = new SchoolListAdapter(this, schools);
        schoolList.setAdapter(schoolAdapter);
        schoolList.setOnItemClickListener(new ProfessionDetailItemClickListener(this));

        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        simBackLayout = (RelativeLayout) findViewById(R.id.rl_sim_back);

        createPostButton = (TextView) findViewById(R.id.btn_post_create);
        createPostButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        createPostButton.getPaint().setAntiAlias(true);//抗锯齿
        postMoreText = (TextView) findViewById(R.id.tv_post_more);

        schoolMoreText = (TextView) findViewById(R.id.tv_school_more);
        postList = (ExpandableHeightListView) findViewById(R.id.lv_post);
        postList.setExpanded(true);
        postAdapter = new ForumPostAdapter(mContext, posts, false,
                new ProfessionDetailLikeListener(this));
        postList.setAdapter(postAdapter);
        postList.setOnItemClickListener(new ProfessionDetailPostClickListener(this));
    }


    private void updateFollowButton() {
        // Made visible on every call, and then styled by followState.
        followLayout.setVisibility(View.VISIBLE);
        if(followState == 0) {
            followLayout.setBackgroundResource(R.drawable.bg_user_follow);
            followButton.setText("+ 关注");
            followButton.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            followLayout.setBackgroundResource(R.drawable.bg_user_followed);
            followButton.setText("已关注");
            followButton.setTextColor(mContext.getResources().getColor(R.color.grey_more));
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing here acts until the detail has loaded: most cases read profession.
        if (profession == null) return;
        switch (v.getId()) {
            case R.id.btn_post_create:
                startActivity(new Intent(this, ForumPublishActivity.class)
                        .putExtra("type", ForumPublishActivity.TYPE_PROFESSION)
                        .putExtra("profession_id", professionId)
                        .putExtra("profession_name", profession.getName()));
                break;
            case R.id.rl_follow:
                // Unfollowing asks for confirmation first, while following goes straight to
                // toggleFollow.
                if(followState == 1) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext,
                            new ProfessionDetailActionListener(this));
                    confirmDialog.setMessage("是否要取消关注", View.VISIBLE);
                    confirmDialog.show();
                } else {
                    // When requireRegInfo returns true the click ends here, so no follow request
                    // is sent.
                    if(IntentNavigator.requireRegInfo(mContext)) {
                        return;
                    } else {
                        toggleFollow();
                    }
                }
                break;
            case R.id.rl_sim_more:
            // The compact-bar and full-header more buttons both open sharing.
            case R.id.iv_more:
                shareProfession();
                break;
            case R.id.rl_dianping_top:
            case R.id.tv_post_more:
                startActivity(new Intent(this, ProfessionPostActivity.class)
                        .putExtra("profession_id", professionId)
                        .putExtra("profession_name", profession.getName()));
                break;
            case R.id.tv_description_full:
                IntentNavigator.openNodeDetailByType(this, professionId,
                        2, profession.getName());
                break;
            case R.id.tv_school_more:
                startActivity(new Intent(this, ProfessionSchoolListActivity.class)
                        .putExtra("profession_id", professionId)
                        .putExtra("profession_name", profession.getName()));
                break;
            default:
                break;
        }
    }

    //加载详情
    private void loadDetail() {
        String url = "https://www.appserver.example/API/index.php?" + "r=profession/detail";
        ApiClient client = new ApiClient(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("profession_id", professionId + "");
        client.postUrl(params, url, new ProfessionDetailCallback(this));
    }

    private void bindProfession() {
        // Reads profession without a null check, so it must be set before this runs.
        Glide.with(this).load(ImageUrls.getStaticUrl(profession.getCover_image())).into(imageView);
        titleText.setText(profession.getName());
        pageTitleText.setText(profession.getName());
        descriptionText.setText(profession.getDescription());
        // Only the school adapter is refreshed; the school list's visibility is not touched.
        schoolAdapter.notifyDataSetChanged();
        // Ratings are set straight from the profession's rec_boy and rec_girl values.
        boyRating.setRating(Float.valueOf(profession.getRec_boy()));
        girlRating.setRating(Float.valueOf(profession.getRec_girl()));

        // An empty or null post list shows the empty placeholder; otherwise the list and its more
        // link are made visible and the adapter is refreshed.
        if(posts == null || posts.size() <= 0) {
            findViewById(R.id.ll_dianping_empty).setVisibility(View.VISIBLE);
        } else {
            postList.setVisibility(View.VISIBLE);
            postMoreText.setVisibility(View.VISIBLE);
            postAdapter.notifyDataSetChanged();
        }

        updateFollowButton();
    }

    private void shareProfession() {
        // Does nothing until shareBean has been set.
        if(shareBean != null) {
            ShareDialog shareDialog = new ShareDialog(this, shareBean);
            shareDialog.showShareBoard();
        }
    }

    private void toggleFollow() {
        String url;
        HashMap<String, String> params = new HashMap<>();
        params.put("profession_id", professionId + "");
        // The endpoint is chosen from the current followState: 1 unfollows, anything else follows.
        // followState itself is not changed here.
        if(followState == 1) {
            url = "https://www.appserver.example/API/index.php?" + "r=profession/unFollow";
        } else {
            url = "https://www.appserver.example/API/index.php?" + "r=profession/follow";
        }

        ApiClient client = new ApiClient(this);
        client.postUrl(params, url, new FollowCallback(this));
    }


    /**
     * 设置全局状态栏颜色和文字
     */
    private void setStatusBarStyle(boolean isDark) {
        // true pairs a white bar with the true flag for the full header; false pairs #444444 with
        // false for the compact bar.
        if(isDark) {
            ToastUtil.setStatusBarColor(this, "#FFFFFF", true);
        } else {
            ToastUtil.setStatusBarColor(this, "#444444", false);
        }
    }

    /**
     * 在滚动时，切换状态栏的文字颜色和背景色
     */
    private class ScrollToggleListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // 200 dp in pixels, e.g. 600 px on a density-3 screen. Scrolling to that depth or
            // beyond shows the full header.
            int heightThreshold = DensityUtils.dp2px(mContext, 200.0F);
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only move events are acted on; down, up and cancel fall through without
                    // effect.
                    int scrollY = v.getScrollY();
                    if(scrollY < heightThreshold) {
                        // The flag check makes each branch run once per crossing rather than on
                        // every move event.
                        if(!simpleBarShown) {
                            headerLayout.setVisibility(View.GONE);
                            simBackLayout.setVisibility(View.VISIBLE);
                            simMoreLayout.setVisibility(View.VISIBLE);
                            simpleBarShown = true;
                            setStatusBarStyle(false);
                        }
                    } else {
                        if(simpleBarShown) {
                            headerLayout.setVisibility(View.VISIBLE);
                            simBackLayout.setVisibility(View.GONE);
                            simMoreLayout.setVisibility(View.GONE);
                            simpleBarShown = false;
                            setStatusBarStyle(true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
            }
            // Returning false leaves the event to the scroll view, so scrolling and
            // pull-to-refresh keep working.
            return false;
        }
    }
}
