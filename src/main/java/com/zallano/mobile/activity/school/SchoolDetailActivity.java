/*
 * Shows one school's profile page. It reads the school id from the launching intent and posts it
 * to the detail endpoint, with the reply going to a SchoolDetailCallback. bindSchoolInfo then
 * copies the public school, professions, posts, beyondPercent, followState and consultState fields
 * into the views. It reads those fields but never fetches them, so they must be filled before it
 * runs. A touch listener on the scroll content swaps between two title bars and status bar styles
 * at a 200dp scroll offset. Clicks lead to follow or unfollow requests, other school screens,
 * sharing and dialogs, and static helpers forward to instance methods.
 */
package com.zallano.mobile.activity.school;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cart.adapter.ForumPostAdapter;
import app.cart.adapter.ProfessionAdapter;
import app.net.ApiClient;
import app.school.FollowCallback;
import app.school.ForumPostItemClickListener;
import app.school.PhotoClickCallback;
import app.school.SchoolDetailCallback;
import app.school.SchoolDetailDialogListener;
import app.school.SchoolDetailItemClickListener;
import app.school.SchoolDetailLikeListener;
import app.school.SchoolDetailRefreshListener;
import app.school.SchoolTagAdapter;
import app.social.AppPreferences;
import app.social.BannerImageLoader;
import app.social.ShareDialog;
import app.ui.BaseActivity;
import app.util.DensityUtils;
import app.util.ImageUrls;
import app.util.IntentNavigator;
import app.util.StringUtil;
import app.util.ToastUtil;
import app.widget.dialog.ActionDialogs;
import app.widget.dialog.ConfirmDialog;
import app.widget.dialog.ConsultDialog;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.forum.ForumPublishActivity;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.ShareBean;
import com.zallano.mobile.bean.ZsSchool;
import com.zallano.mobile.bean.ZsSchoolProfession;
import com.zallano.mobile.view.ExpandableHeightListView;
import com.zallano.mobile.view.PageEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *学校主页
 */
public class SchoolDetailActivity extends BaseActivity implements OnClickListener {
    public Context context;
    public PageEmptyView emptyView;
    public ImageView coverImage;
    public TextView schoolNameText, schoolDesText, addressText, descriptionText, titleText;
    public RelativeLayout simBackLayout, simMoreLayout, headerLayout, followLayout;
    public TextView followText, consultButton, scoreCommentText;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView professionListView;
    public TextView professionMoreText;
    /**
     * professionAdapter is built on this list in initViews. bindSchoolInfo only calls
     * notifyDataSetChanged, so the rows come from whatever this list holds at that moment.
     */
    public List<ZsSchoolProfession> professions = new ArrayList<ZsSchoolProfession>();
    public ProfessionAdapter professionAdapter;
    /**
     * Taken from the school_id extra, and 0 when the extra is absent. It is sent as text in the
     * detail and follow requests and passed on to every school screen opened from a click.
     */
    public int schoolId;
    public Banner banner;
    /**
     * With followState, 0 shows the unfollowed button and any other value shows the followed one,
     * but only 1 makes a click unfollow. With consultState, 0 gives the consult button its main
     * background and any other value the grey one.
     */
    public int followState, consultState;
    /**
     * True while the simple back and more buttons are the visible bar. The scroll listener flips
     * it so each crossing of the threshold changes the views once.
     */
    public boolean simpleBarShown = true;
    public TextView postCreateText, postMoreText;
    public ExpandableHeightListView postListView;
    public List<ForumPost> posts = new ArrayList<ForumPost>();
    public ForumPostAdapter postAdapter;
    public ZsSchool school;
    public TagFlowLayout tagLayout;
    public TextView scoreText, beyondText;
    public RatingBar teachRating, professionRating, employRating, environmentRating;
    /**
     * share() does nothing while this is null, and nothing in this class assigns it.
     */
    public ShareBean shareBean;
    /**
     * Shown with a percent sign appended, so "85" is displayed as "85%".
     */
    public String beyondPercent;
    /**
     * Holds the cover image followed by the carousel images, comma separated, as built by
     * initBanner.
     */
    public String coverImages;

    /**
     * Order matters. initViews finds the views, builds both adapters and calls
     * AppPreferences.init. That must happen before hideActionsInMarketCheck reads
     * AppPreferences.getInstance() and before setClickListeners attaches to the found views. The
     * detail request goes last, once the views and adapters exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        initViews();
        hideActionsInMarketCheck();
        setClickListeners();
        loadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        context = this;
        schoolId = getIntent().getIntExtra("school_id", 0);
        AppPreferences.init(context);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        schoolNameText = (TextView) findViewById(R.id.tv_school_name);
        schoolDesText = (TextView) findViewById(R.id.tv_school_des);
        addressText = (TextView) findViewById(R.id.tv_address);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        titleText = (TextView) findViewById(R.id.tv_title);
        simBackLayout = (RelativeLayout) findViewById(R.id.rl_sim_back);
        simMoreLayout = (RelativeLayout) findViewById(R.id.rl_sim_more);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);

        followLayout = (RelativeLayout) findViewById(R.id.rl_follow);
        followText = (TextView) findViewById(R.id.btn_follow);
        consultButton = (TextView) findViewById(R.id.btn_consult);
        scoreCommentText = (TextView) findViewById(R.id.tv_score_comment);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Only pulling down from the top of the page starts a refresh.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new SchoolDetailRefreshListener(this));
        // The listener sits on the inner scroll view from getRefreshableView, whose getScrollY is
        // the content offset the threshold check compares.
        scrollView.getRefreshableView().setOnTouchListener(new ScrollTouchListener());

        professionListView = (ExpandableHeightListView) findViewById(R.id.lv_profession);
        professionMoreText = (TextView) findViewById(R.id.tv_profession_more);

        professionListView.setExpanded(true);
        professionAdapter = new ProfessionAdapter(this, professions);
        professionListView.setAdapter(professionAdapter);
        professionListView.setOnItemClickListener(new SchoolDetailItemClickListener(this));

        banner = (Banner) findViewById(R.id.wg_banner);
        ToastUtil.setImageRatio(context, banner, 1, 1.0);
        postCreateText = (TextView) findViewById(R.id.btn_post_create);
        // setFlags replaces the paint's whole flag set with the underline flag, so anti-aliasing
        // has to be turned back on by the next line.
        postCreateText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        postCreateText.getPaint().setAntiAlias(true);
        postMoreText = (TextView) findViewById(R.id.tv_post_more);
        tagLayout = (TagFlowLayout) findViewById(R.id.tl_tag);
        postListView = (ExpandableHeightListView) findViewById(R.id.lv_post);
        postListView.setExpanded(true);
        postAdapter = new ForumPostAdapter(context, posts, false, new SchoolDetailLikeListener(this));
        postListView.setAdapter(postAdapter);
        postListView.setOnItemClickListener(new ForumPostItemClickListener(this));
        scoreText = (TextView) findViewById(R.id.tv_score);
        beyondText = (TextView) findViewById(R.id.tv_beyond);
        teachRating = (RatingBar) findViewById(R.id.tv_sc_teach);
        professionRating = (RatingBar) findViewById(R.id.tv_sc_profession);
        employRating = (RatingBar) findViewById(R.id.tv_sc_employ);
        environmentRating = (RatingBar) findViewById(R.id.tv_sc_environment);
    }

    //隐藏所有操作
    private void hideActionsInMarketCheck() {
        // Runs only after initViews has called AppPreferences.init. When market check is on, the
        // post section and the bottom action bar are hidden, and nothing in this class shows them
        // again.
        if (AppPreferences.getInstance().isMarketCheck()) {
            findViewById(R.id.ll_post).setVisibility(View.GONE);
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {
        postCreateText.setOnClickListener(this);
        postMoreText.setOnClickListener(this);
        professionMoreText.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        findViewById(R.id.iv_sc_data).setOnClickListener(this);
        findViewById(R.id.rl_dianping_top).setOnClickListener(this);
        findViewById(R.id.tv_description_full).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
        findViewById(R.id.rl_sim_more).setOnClickListener(this);
        consultButton.setOnClickListener(this);
    }

    /**
     * Sends a one-entry form with the id as text, e.g. school_id "37", or "0" when no extra was
     * given. The reply goes to a SchoolDetailCallback built on this activity.
     */
    public void loadDetail() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("school_id", "" + schoolId);
        new ApiClient(context).postUrl(params, "https://www.campusguide.example/API/index.php?r=school/detail", new SchoolDetailCallback(this));
    }

    /**
     * Switches the title bar by scroll offset while touches move the content. It returns false, so
     * the event is not consumed and the scroll view still handles every touch itself.
     */
    private class ScrollTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    break;
                case MotionEvent.ACTION_MOVE:
                    // The threshold is 200dp converted to pixels, e.g. 600px at density 3.0. Only
                    // ACTION_MOVE checks it. The simpleBarShown guard makes the views and status bar
                    // switch once per crossing, not on every move.
                    if (view.getScrollY() < DensityUtils.dp2px(context, 200)) {
                        // Back under the threshold: the full header is hidden, the simple back and
                        // more buttons return, and the status bar takes its false style.
                        if (!simpleBarShown) {
                            headerLayout.setVisibility(View.GONE);
                            simBackLayout.setVisibility(View.VISIBLE);
                            simMoreLayout.setVisibility(View.VISIBLE);
                            simpleBarShown = true;
                            applyStatusBarStyle(false);
                        }
                    } else {
                        // Past the threshold, e.g. scrollY 650 against 600px at density 3.0: the
                        // full header shows, the simple buttons hide, and the status bar takes its
                        // true style.
                        if (simpleBarShown) {
                            headerLayout.setVisibility(View.VISIBLE);
                            simBackLayout.setVisibility(View.GONE);
                            simMoreLayout.setVisibility(View.GONE);
                            simpleBarShown = false;
                            applyStatusBarStyle(true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * 改变状态栏风格
     *
     * @param isDark true 暗色
     */
    private void applyStatusBarStyle(boolean isDark) {
        // true passes white with a true flag and is used when the full header appears. false
        // passes #444444 with a false flag and is used with the simple bar and after the banner
        // starts.
        if (isDark)
            ToastUtil.setStatusBarColor(this, "#FFFFFF", true);
        else
            ToastUtil.setStatusBarColor(this, "#444444", false);
    }

    /**
     * Requires school to be non-null. The profession and post lists, beyondPercent, followState
     * and consultState should already be set, since this method only copies them into the views
     * and notifies the adapters. It ends by starting the banner and redrawing the follow and
     * consult buttons.
     */
    public void bindSchoolInfo() {
        Glide.with(this).load(ImageUrls.getStaticUrl(school.getCover_image())).into(coverImage);
        schoolNameText.setText(school.getName());
        titleText.setText(school.getName());
        schoolDesText.setText(school.getCity_name() + " | " + school.getFinance_type_des() + " | " + school.getStudy_type_des());
        // City name and address are joined with no separator, unlike the " | " separated line
        // above.
        addressText.setText(school.getCity_name() + school.getAddress());
        descriptionText.setText(school.getDescription());

        professionAdapter.notifyDataSetChanged();

        // With no posts, the empty placeholder is shown and the post list and more link are left
        // with their layout visibility.
        if (posts != null && posts.size() > 0) {
            postListView.setVisibility(View.VISIBLE);
            postMoreText.setVisibility(View.VISIBLE);
            postAdapter.notifyDataSetChanged();
        } else
            findViewById(R.id.ll_dianping_empty).setVisibility(View.VISIBLE);

        // The score comment is shown only when non-empty, and an empty value does not hide it
        // here.
        if (!StringUtil.isEmpty(school.getScore_comment())) {
            scoreCommentText.setVisibility(View.VISIBLE);
            scoreCommentText.setText(school.getScore_comment());
        }

        // Level tags arrive as one comma-separated string, so "A,B" becomes two tags. An empty
        // string still gives one empty tag, because String.split returns a one-element array.
        String[] tags = school.getLevel_tag().split(",");
        tagLayout.setAdapter(new SchoolTagAdapter(this, tags));
        // Each sub-score is text parsed by Float.valueOf, which throws on null or non-numeric
        // text. The response must therefore carry numbers such as "4.5".
        employRating.setRating(Float.valueOf(school.getSc_employ()));
        environmentRating.setRating(Float.valueOf(school.getSc_environment()));
        professionRating.setRating(Float.valueOf(school.getSc_profession()));
        teachRating.setRating(Float.valueOf(school.getSc_teach()));
        scoreText.setText(school.getScore_des());
        beyondText.setText(beyondPercent + "%");
        initBanner();
        updateFollowButton();
        updateConsultButton();
    }

    /**
     * Always makes the consult button visible, then picks its background from consultState.
     */
    private void updateConsultButton() {
        consultButton.setVisibility(View.VISIBLE);
        switch (consultState){
            case 0:
                consultButton.setBackgroundResource(R.drawable.btn_full_main);
                break;
            default:
                consultButton.setBackgroundResource(R.drawable.btn_full_grey);
                break;
        }
    }

    /**
     * Dispatches on view id, and every id registered in setClickListeners has a case here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_follow:
                // Only exactly 1 opens the unfollow confirmation, handled by
                // SchoolDetailDialogListener. Any other value goes to a follow request, unless
                // requireRegInfo returns true, in which case the click ends with no request.
                if (followState == 1) {
                    ConfirmDialog dialog = new ConfirmDialog(context, new SchoolDetailDialogListener(this));
                    dialog.setMessage("是否要取消关注", View.VISIBLE);
                    dialog.show();
                } else {
                    if (IntentNavigator.requireRegInfo(context))
                        return;
                    requestFollow();
                }
                break;
            case R.id.btn_post_create:
                // These branches read school.getName(), so they do nothing until the detail
                // response has set school.
                if (school == null) break;
                startActivity(new Intent(this, ForumPublishActivity.class).putExtra("type", ForumPublishActivity.TYPE_SCHOOL).putExtra("school_id", schoolId)
                        .putExtra("school_name", school.getName()));
                break;
            case R.id.tv_post_more:
            case R.id.rl_dianping_top:
                if (school == null) break;
                startActivity(new Intent(this, SchoolPostActivity.class).putExtra("school_id", schoolId).
                        putExtra("school_name", school.getName()));
                break;
            case R.id.tv_description_full:
                if (school == null) break;
                IntentNavigator.openNodeDetailByType(this, schoolId, 1, school.getName());
                break;
            case R.id.tv_profession_more:
                if (school == null) break;
                startActivity(new Intent(this, SchoolProfessionListActivity.class).putExtra("school_id", schoolId).
                        putExtra("school_name", school.getName()));
                break;
            case R.id.iv_more:
            case R.id.rl_sim_more:
                // The header more icon and the simple-bar more button both share, and sharing does
                // nothing until shareBean is set.
                share();
                break;
            case R.id.iv_sc_data:
                // Shows a fixed explanation of how the score is formed, with no request involved.
                ActionDialogs.newDialog(context, "评分说明", "由择校助手专家团、在校学生以及大数据共同分析出得出最后评分").show();
                break;
            case R.id.btn_consult:
                showWechatTip();
                break;
        }
    }

    private void showWechatTip() {
        new ConsultDialog(context,"添加工作人员微信，咨询学校详细信息或预约线下访校").show();
    }

    /**
     * Builds the image list from the cover plus the carousel. Cover "a.jpg" and carousel
     * "b.jpg,c.jpg" give "a.jpg,b.jpg,c.jpg" and three URLs, while an empty carousel leaves only
     * the cover. Each name is turned into a URL through ImageUrls.getNormalUrlAlt before the
     * banner starts auto-playing every 2000 ms.
     */
    private void initBanner() {
        coverImages = school.getCover_image();
        if (!StringUtil.isEmpty(school.getCarousel_image()))
            coverImages += "," + school.getCarousel_image();
        String[] images = coverImages.split(",");
        List<String> imgUrls = new ArrayList<String>();
        for (int i = 0; i < images.length; i++) {
            imgUrls.add(ImageUrls.getNormalUrlAlt(images[i]));
        }
        banner.setImages(imgUrls);
        banner.setVisibility(View.VISIBLE);
        banner.setImageLoader(new BannerImageLoader());
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.start();
        banner.setOnBannerClickListener(new PhotoClickCallback(this));
        // Sets the status bar to the false style, matching simpleBarShown starting as true.
        applyStatusBarStyle(false);
    }

    private void share() {
        if (shareBean != null) {
            ShareDialog shareDialog = new ShareDialog(this, shareBean);
            shareDialog.showShareBoard();
        }
    }

    /**
     * Uses the unFollow endpoint only when followState is 1 and the follow endpoint otherwise, so
     * followState must still hold the old state when this runs. The response goes to a
     * FollowCallback built on this activity.
     */
    public void requestFollow() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("school_id", "" + schoolId);
        String url = "https://www.campusguide.example/API/index.php?r=school/follow";
        if (followState == 1)
            url = "https://www.campusguide.example/API/index.php?r=school/unFollow";
        new ApiClient(this).postUrl(params, url, new FollowCallback(this));
    }

    /**
     * These static forwarders let code holding only the activity reference trigger a reload, a
     * bind, a follow request or a button redraw.
     */
    public static void refreshDetail(SchoolDetailActivity activity) {
        activity.loadDetail();
    }

    public static void onDetailLoaded(SchoolDetailActivity activity) {
        activity.bindSchoolInfo();
    }

    public static void onFollowToggled(SchoolDetailActivity activity) {
        activity.requestFollow();
    }

    public static void onFollowStateChanged(SchoolDetailActivity activity) {
        activity.updateFollowButton();
    }

    /**
     * Shows the follow control and styles it from followState. 0 gives the "+ 关注" label in white
     * on the follow background, and any other value gives the followed label in grey on the
     * followed background.
     */
    public void updateFollowButton() {
        followLayout.setVisibility(View.VISIBLE);
        switch (followState) {
            case 0:
                followLayout.setBackgroundResource(R.drawable.bg_user_follow);
                followText.setText("+ 关注");
                followText.setTextColor(context.getResources().getColor(R.color.white));
                break;
            default:
                followLayout.setBackgroundResource(R.drawable.bg_user_followed);
                followText.setText("已关注");
                followText.setTextColor(context.getResources().getColor(R.color.grey_more));
                break;
        }
    }
}
