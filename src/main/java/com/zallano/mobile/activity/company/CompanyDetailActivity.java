/*
 * Shows one company's detail page. The activity reads a company id from its launch intent, wires
 * every view, list and adapter, then posts that id to the detail endpoint with a callback object
 * that holds this activity. The public fields (company, the lists, followed, share) are the state
 * shared with those callback and listener objects. The public static wrappers, such as bindData
 * and refreshFollow, let code that holds only an activity reference run the private steps. Every
 * button on the page goes through the single onClick switch, and most of its cases do nothing
 * until company has been set.
 */
package com.zallano.mobile.activity.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cart.adapter.AlbumAdapter;
import app.shared.core.adapter.AreaAdapter;
import app.cart.adapter.ForumPostAdapter;
import app.shared.core.adapter.MarkAdapter;
import app.cart.adapter.RankAdapter;
import app.cart.adapter.CompanyAdapter;
import app.config.AppState;
import app.net.ApiClient;
import app.social.AppPreferences;
import app.social.WeChatShareHelper;
import app.ui.BaseActivity;
import app.company.listener.CompanyActionCallback;
import app.company.listener.CompanyFollowCallback;
import app.company.listener.CompanyDetailLoadCallback;
import app.company.listener.CompanyNoOpItemClickListener;
import app.company.listener.CompanyPostClickListener;
import app.company.listener.CompanyRankClickListener;
import app.company.listener.CompanyRecommendClickListener;
import app.company.listener.CompanyRefreshListener;
import app.company.listener.CompanyCorrectMenuListener;
import app.company.listener.CompanyResultListener;
import app.company.listener.PostLikeListener;
import app.util.ImageUrls;
import app.util.IntentNavigator;
import app.util.StringUtil;
import app.util.ToastUtil;
import app.widget.dialog.ActionDialogs;
import app.widget.dialog.ConsultDialog;
import app.widget.dialog.InputDialog;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.forum.ForumPublishActivity;
import com.zallano.mobile.activity.school.SchoolAlbumActivity;
import com.zallano.mobile.activity.school.SchoolPostActivity;
import com.zallano.mobile.bean.CpCompany;
import com.zallano.mobile.bean.CpCompanyArea;
import com.zallano.mobile.bean.CpCompanyMark;
import com.zallano.mobile.bean.CpCompanyPhoto;
import com.zallano.mobile.bean.CpShare;
import com.zallano.mobile.bean.ForumPost;
import com.zallano.mobile.bean.ZsRank;
import com.zallano.mobile.view.ExpandGridView;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "company_id" intent extra; it is 0 when the extra is missing, and it is sent
     * as is in every request.
     */
    public int companyId;
    /**
     * Stays null until something outside this class assigns the loaded company; onClick checks it
     * before reading it, but fillViews does not.
     */
    public CpCompany company;
    public Context context;
    /**
     * These list objects are handed to their adapters in initViews, so new data must be cleared
     * and added into the same lists; assigning a new list to the field would leave the adapter
     * showing the old one.
     */
    public List<CpCompanyArea> areas = new ArrayList<>();
    public List<CpCompany> recommends = new ArrayList<>();
    public List<ZsRank> ranks = new ArrayList<>();
    public List<CpCompanyMark> marks = new ArrayList<>();
    public List<CpCompanyPhoto> photos = new ArrayList<>();
    public List<ForumPost> posts = new ArrayList<>();
    public ImageView coverImage;
    public TextView score, salaryPro, strengthPro, livePro, developPro, salary,
            strength, live, develop, address, commentCount,
            creditData, scaleData, followText, recTitle;
    public LinearLayout rankLayout, markLayout;
    public TextView companyName, nameDes, description, commentButton, desMore,
            beyond, areaMore;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView areaList, recList, rankList, markList, postList;
    public AreaAdapter areaAdapter;
    public CompanyAdapter recAdapter;
    public RankAdapter rankAdapter;
    public MarkAdapter markAdapter;
    public ExpandGridView photoGrid;
    public ForumPostAdapter postAdapter;
    public TextView postCreateButton, postMore;
    /**
     * A value of 1 means the user follows the company; any other value counts as not followed,
     * both for the label and for which endpoint toggleFollow calls.
     */
    public int followed;
    public WeChatShareHelper shareHelper;
    /**
     * Not assigned anywhere in this class; the share buttons pass whatever has been set here.
     */
    public CpShare share;
    public ImageView followIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up views, and initViews must run before
        // fetchDetail because it sets companyId and context.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        initViews();
        fetchDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public entry point to the private fetchDetail, for code that holds only the activity.
     */
    public static void loadDetail(CompanyDetailActivity activity) {
        activity.fetchDetail();
    }

    /**
     * Sends only the company id, for example "0" when the intent had no id; this method changes no
     * views, and the response goes to CompanyDetailLoadCallback.
     */
    private void fetchDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", companyId + "");
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, "https://www.api-host.example/API/index.php?r=company/detail",
                new CompanyDetailLoadCallback(this));
    }

    private void initViews() {
        // Set first because AppPreferences.init, ApiClient and every adapter below take this
        // context.
        context = this;
        shareHelper = new WeChatShareHelper(this);
        companyId = getIntent().getIntExtra("company_id", 0);
        AppPreferences.init(context);

        coverImage = (ImageView) findViewById(R.id.iv_cover);
        companyName = (TextView) findViewById(R.id.tv_company_name);
        nameDes = (TextView) findViewById(R.id.tv_name_des);
        description = (TextView) findViewById(R.id.tv_description);
        score = (TextView) findViewById(R.id.tv_score);
        commentCount = (TextView) findViewById(R.id.tv_comment_count);
        beyond = (TextView) findViewById(R.id.tv_beyond);

        creditData = (TextView) findViewById(R.id.tv_credit_data);
        scaleData = (TextView) findViewById(R.id.tv_scale_data);
        salaryPro = (TextView) findViewById(R.id.tv_salary_pro);
        strengthPro = (TextView) findViewById(R.id.tv_strength_pro);
        livePro = (TextView) findViewById(R.id.tv_live_pro);
        developPro = (TextView) findViewById(R.id.tv_develop_pro);

        salary = (TextView) findViewById(R.id.tv_salary);
        strength = (TextView) findViewById(R.id.tv_strength);
        live = (TextView) findViewById(R.id.tv_live);
        develop = (TextView) findViewById(R.id.tv_develop);
        areaMore = (TextView) findViewById(R.id.tv_area_more);
        desMore = (TextView) findViewById(R.id.tv_des_more);
        followText = (TextView) findViewById(R.id.tv_follow);
        commentButton = (TextView) findViewById(R.id.btn_comment);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        photoGrid = (ExpandGridView) findViewById(R.id.photo_gridview);
        postCreateButton = (TextView) findViewById(R.id.btn_post_create);
        postMore = (TextView) findViewById(R.id.tv_post_more);
        address = (TextView) findViewById(R.id.tv_address);
        followIcon = (ImageView) findViewById(R.id.iv_follow);
        markLayout = (LinearLayout) findViewById(R.id.ll_mark);
        rankLayout = (LinearLayout) findViewById(R.id.ll_rank);
        recTitle = (TextView) findViewById(R.id.txt_rec_title);
        postList = (ExpandableHeightListView) findViewById(R.id.lv_post);
        postList.setExpanded(true);
        // The adapter holds the posts list itself; fillViews later calls notifyDataSetChanged so
        // that new contents of that list are drawn.
        postAdapter = new ForumPostAdapter(context, posts, false,
                new PostLikeListener(this));
        postList.setAdapter(postAdapter);
        postList.setOnItemClickListener(new CompanyPostClickListener(this));
        // Underline the text-style buttons
        desMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        desMore.getPaint().setAntiAlias(true);
        commentButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        commentButton.getPaint().setAntiAlias(true);
        postCreateButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        postCreateButton.getPaint().setAntiAlias(true);

        // Each id registered here is handled in onClick; the photo header rl_photo_top is
        // registered later, in fillViews, and only when there are photos.
        findViewById(R.id.ll_follow).setOnClickListener(this);
        commentButton.setOnClickListener(this);
        desMore.setOnClickListener(this);
        findViewById(R.id.btn_consult).setOnClickListener(this);
        findViewById(R.id.iv_sc_data).setOnClickListener(this);
        findViewById(R.id.iv_sc_pro).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);

        postCreateButton.setOnClickListener(this);
        postMore.setOnClickListener(this);
        findViewById(R.id.rl_dianping_top).setOnClickListener(this);
        // Pull-to-refresh works only from the top of the page; the refresh listener is given this
        // activity.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new CompanyRefreshListener(this));
        areaList = (ExpandableHeightListView) findViewById(R.id.lv_area);
        areaList.setExpanded(true);
        areaAdapter = new AreaAdapter(context, areas);
        areaList.setAdapter(areaAdapter);
        areaList.setOnItemClickListener(new CompanyNoOpItemClickListener(this));
        recList = (ExpandableHeightListView) findViewById(R.id.lv_rec);
        recList.setExpanded(true);
        recAdapter = new CompanyAdapter(context, recommends);
        recList.setAdapter(recAdapter);
        recList.setOnItemClickListener(new CompanyRecommendClickListener(this));

        rankList = (ExpandableHeightListView) findViewById(R.id.lv_rank);
        rankList.setExpanded(true);
        rankAdapter = new RankAdapter(context, ranks, false);
        rankList.setAdapter(rankAdapter);

        rankList.setOnItemClickListener(new CompanyRankClickListener(this));
        markList = (ExpandableHeightListView) findViewById(R.id.lv_mark);
        markList.setExpanded(true);
        markAdapter = new MarkAdapter(context, marks);
        markList.setAdapter(markAdapter);

        // In market-check mode the review section and the bottom bar are hidden and the
        // recommendation title is replaced.
        if (AppPreferences.getInstance().isMarketCheck()) {
            findViewById(R.id.ll_dianping).setVisibility(View.GONE);
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
            recTitle.setText("同城工厂");
        }

        // A value of 1 hides only the bottom bar, so the bar is hidden when either this or the
        // market-check flag applies.
        if (AppState.hideCompanyBottom == 1) {
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        }

        findViewById(R.id.iv_share_pyq).setOnClickListener(this);
        findViewById(R.id.iv_share_weixin).setOnClickListener(this);
    }

    /**
     * Public entry point to the private showCorrectDialog.
     */
    public static void openCorrectDialog(CompanyDetailActivity activity) {
        activity.showCorrectDialog();
    }

    private void showConsult() {
        // Intentionally empty
    }


    /**
     * Only opens the dialog; the typed text goes to CompanyResultListener, and sending it is done
     * by sendCorrection.
     */
    private void showCorrectDialog() {
        InputDialog inputDialog = new InputDialog(this, new CompanyResultListener(this));
        inputDialog.setTitle("信息纠错", View.VISIBLE);
        inputDialog.setMaxLines(5);
        inputDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_consult:
                // A value of 1 shows the consultant dialog; any other value calls showConsult,
                // which does nothing.
                if (AppState.companyConsultDialog == 1) {
                    new ConsultDialog(context, "添加进厂专属职场顾问微信，了解具体厂区岗位信息以及进厂流程").show();
                } else {
                    showConsult();
                }
                break;
            case R.id.btn_comment:
                // Each case that reads company does nothing until the detail has loaded.
                if (company == null) break;
                startActivity(new Intent(this, CompanyScoreActivity.class)
                        .putExtra("company_id", companyId)
                        .putExtra("name", company.getName()));
                break;
            case R.id.btn_post_create:
                if (company == null) break;
                // When this check returns true, the method returns before opening the editor. The
                // extra argument joins id and name, for example id 12 and name "A" give "12_A".
                if (IntentNavigator.requireRegInfoWithParams(context, 4,
                        companyId + "_" + company.getName())) {
                    return;
                }
                // The forum editor is opened in its school mode, with the company id and name
                // passed under the school keys.
                startActivity(new Intent(this, ForumPublishActivity.class)
                        .putExtra("type", ForumPublishActivity.TYPE_SCHOOL)
                        .putExtra("school_id", companyId)
                        .putExtra("school_name", company.getName()));
                break;
            case R.id.iv_sc_data:
                ActionDialogs.showInfoDialog(this, "大数据评分", "蓝鲸求职自有数据评分模型，对全网数据进行分析，包括工商信息、投诉信息、行业发展信息、劳资纠纷信息等").show();
                break;
            case R.id.iv_sc_pro:
                ActionDialogs.showInfoDialog(this, "专家团评分", "专家团由数十年行业经验的人力资源专家组成，从行业整体的实际情况出发，尽可能全面客观地对工厂企业进行评分").show();
                break;
            case R.id.tv_des_more:
                if (company == null) break;
                // Clearing the ellipsis and single-line mode before setting the full text makes
                // the description expand; hiding the link afterwards means this runs only once.
                description.setEllipsize(null);
                description.setSingleLine(false);
                description.setText(company.getDescription());
                desMore.setVisibility(View.GONE);
                break;
            case R.id.ll_follow:
                toggleFollow();
                break;
            case R.id.tv_post_more:
            // Both the "more" link and the review header open the same post list screen.
            case R.id.rl_dianping_top:
                if (company == null) break;
                startActivity(new Intent(this, SchoolPostActivity.class)
                        .putExtra("school_id", companyId)
                        .putExtra("school_name", company.getName()));
                break;
            case R.id.rl_photo_top:
                // The photo list is stored in preferences instead of the intent, and the album
                // screen is then started with no extras.
                AppPreferences.getInstance().setCompanyAlbum(photos);
                startActivity(new Intent(this, SchoolAlbumActivity.class));
                break;
            case R.id.iv_more:
                ActionDialogs.createActionDialog(context, "信息纠错", new CompanyCorrectMenuListener(this)).show();
                break;
            case R.id.iv_share_pyq:
                shareHelper.shareWebpage(WeChatShareHelper.SCENE_TIMELINE, share, R.drawable.ic_launcher);
                break;
            case R.id.iv_share_weixin:
                // The chat share passes scene 0 where the timeline share passes SCENE_TIMELINE;
                // both send the same share object and launcher icon.
                shareHelper.shareWebpage(0, share, R.drawable.ic_launcher);
                break;
        }
    }

    /**
     * Public entry point to the private sendCorrection, which checks content for emptiness before
     * sending anything.
     */
    public static void submitCorrection(CompanyDetailActivity activity, String content) {
        activity.sendCorrection(content);
    }

    /**
     * Public entry point to the private fillViews; beyondPercent is passed straight through.
     */
    public static void bindData(CompanyDetailActivity activity, String beyondPercent) {
        activity.fillViews(beyondPercent);
    }

    /**
     * Requires company to be non-null and expects photos and posts to be filled already, because
     * it only reads them. beyondPercent is shown with a percent sign, for example "85" becomes
     * "85%".
     */
    private void fillViews(String beyondPercent) {
        Glide.with(this).load(ImageUrls.getStaticUrl(company.getCover_image())).into(coverImage);
        companyName.setText(company.getName());
        // Joins four fields with " | ", for example "A | B | C | D".
        nameDes.setText(company.getCity_name() + " | " + company.getScale() + " | " + company.getIndustry() + " | " + company.getCapital());
        description.setText(company.getDescription());
        score.setText(company.getScore_des());
        commentCount.setText("（共" + company.getSc_count() + "人评分）");
        creditData.setText("企业信誉 " + company.getSc_credit_data());
        scaleData.setText("行业规模 " + company.getSc_scale_data());

        salaryPro.setText("薪酬水平 " + company.getSc_salary_pro());
        strengthPro.setText("工作环境 " + company.getSc_work_pro());
        livePro.setText("生活条件 " + company.getSc_live_pro());
        developPro.setText("晋升空间 " + company.getSc_develop_pro());

        salary.setText("薪资福利 " + company.getSc_salary());
        strength.setText("工作环境 " + company.getSc_work());
        live.setText("生活条件 " + company.getSc_live());
        develop.setText("个人发展 " + company.getSc_develop());
        beyond.setText(beyondPercent + "%");
        // City name and address are joined with no separator between them.
        address.setText(company.getCity_name() + company.getAddress());

        // The photo block becomes visible, and its header clickable, only when at least one photo
        // exists; a fresh AlbumAdapter is built over the current photos list each time.
        if (photos != null && photos.size() > 0) {
            findViewById(R.id.ll_photo).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_photo_top).setOnClickListener(this);
            AlbumAdapter albumAdapter = new AlbumAdapter(this, this.photos, false);
            photoGrid.setAdapter(albumAdapter);
        }
        // With posts, the list and the "more" link are shown and redrawn; with none, the empty
        // placeholder is shown instead.
        if (posts != null && posts.size() > 0) {
            postList.setVisibility(View.VISIBLE);
            postMore.setVisibility(View.VISIBLE);
            postAdapter.notifyDataSetChanged();
        } else {
            findViewById(R.id.ll_dianping_empty).setVisibility(View.VISIBLE);
        }
        // The follow button is redrawn last, using the current value of followed.
        updateFollowView();
    }

    /**
     * When followed is 1, the cancel-follow label and the filled icon are shown; any other value
     * shows the follow label and the outline icon.
     */
    private void updateFollowView() {
        if (followed == 1) {
            followText.setText("取消关注");
            followIcon.setImageResource(R.drawable.icon_forum_like);
        } else {
            followText.setText("关注");
            followIcon.setImageResource(R.drawable.icon_forum_like_un);
        }
    }

    /**
     * Public entry point to the private updateFollowView, which redraws the button only and does
     * not change followed.
     */
    public static void refreshFollow(CompanyDetailActivity activity) {
        activity.updateFollowView();
    }


    private void sendCorrection(String content) {
        // Empty input gets a toast and sends no request.
        if (StringUtil.isEmpty(content)) {
            ToastUtil.showToast(context, "您没有填写内容");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("company_id", companyId + "");
            params.put("content", content + "");
            ApiClient apiClient = new ApiClient(context);
            apiClient.postUrl(params, "https://www.api-host.example/API/index.php?r=company/correct",
                    new CompanyActionCallback(this));
        }
    }

    /**
     * Chooses the endpoint from the current state: followed 1 calls unFollow, anything else calls
     * follow. followed itself is not changed here; the reply goes to CompanyFollowCallback.
     */
    private void toggleFollow() {
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", companyId + "");

        String url = "";
        if (followed == 1) {
            url = "https://www.api-host.example/API/index.php?r=company/unFollow";
        } else {
            url = "https://www.api-host.example/API/index.php?r=company/follow";
        }
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, url, new CompanyFollowCallback(this));
    }

}
