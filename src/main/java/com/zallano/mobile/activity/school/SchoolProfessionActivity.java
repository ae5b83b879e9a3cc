/*
 * Shows the detail page for one school profession. initViews reads the id from the spid extra, and
 * loadProfessionData posts it to the server, passing this activity to a
 * ProfessionDetailResponseHandler. bindData fills the page from the school, profession and
 * schoolProfession fields and reads all three, so each must be set before it runs. The static
 * reloadData and refreshUi methods let other classes run the private load and bind steps;
 * ProfessionRefreshListener and NodeDetailAdapter also receive this activity. Clicks do nothing
 * until schoolProfession is set.
 */
package com.zallano.mobile.activity.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.ui.BaseActivity;
import app.school.ProfessionRefreshListener;
import app.school.ProfessionDetailResponseHandler;
import app.cart.adapter.NodeDetailAdapter;
import app.net.ApiClient;
import app.social.AppPreferences;
import app.social.ShareDialog;
import app.util.ImageUrls;
import app.util.IntentNavigator;
import app.util.StringUtil;
import app.widget.dialog.ConsultDialog;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.profession.ProfessionSchoolListActivity;
import com.zallano.mobile.bean.NodeDetail;
import com.zallano.mobile.bean.ShareBean;
import com.zallano.mobile.bean.ZsProfession;
import com.zallano.mobile.bean.ZsSchool;
import com.zallano.mobile.bean.ZsSchoolProfession;
import com.zallano.mobile.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类说明 专业详情
 */
public class SchoolProfessionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this activity in initViews.
     */
    public Context context;
    
    public PullToRefreshScrollView scrollView;

    /**
     * Read from the spid extra in initViews, 0 when the extra is absent; it is sent as the spid
     * request parameter, so 35 goes out as the string "35".
     */
    public int professionId = 0;

    /**
     * bindData dereferences all three of these and throws on a null, while onClick guards only
     * against a null schoolProfession.
     */
    public ZsProfession profession;
    public ZsSchool school;
    public ZsSchoolProfession schoolProfession;
    /**
     * Read from the is_from_profession extra, false by default; when true, bindData hides the row
     * that links to the profession page.
     */
    public boolean fromProfession;
    /**
     * The adapter holds this same list object, so its contents must be changed in place; assigning
     * a new list to this field would leave the adapter showing the old one.
     */
    public List<NodeDetail> nodes = new ArrayList<NodeDetail>();

    public TextView nameView;
    public TextView learnYearView;
    public TextView learnPriceView;
    public ImageView professionCover;
    public TextView professionNameView;
    public TextView professionNumView;

    public TextView specialsView;

    public RelativeLayout professionLayout;

    public TextView consultButton;

    public NodeDetailAdapter schoolAdapter;

    public ExpandableHeightListView schoolListView;

    public RelativeLayout schoolLayout;
    public ImageView schoolCover;
    public TextView schoolNameView;
    public TextView schoolDesView;

    /**
     * 0 gives the consult button the main background, and any other value gives the grey one.
     */
    public int consultType = 0;

    /**
     * Sharing does nothing while this is null.
     */
    public ShareBean shareBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_profession);
        // initViews must run first, because it finds every view the later steps use and calls
        // AppPreferences.init before hideBottomBarInMarketCheck reads
        // AppPreferences.getInstance().
        initViews();
        hideBottomBarInMarketCheck();
        bindListeners();
        // The request goes out last, after the listeners are bound, and the views keep their
        // layout defaults until bindData runs.
        loadProfessionData();
    }

    /**
     * 进行初始化
     */
    private void initViews() {
        context = this;
        professionId = getIntent().getIntExtra("spid", 0);
        fromProfession = getIntent().getBooleanExtra("is_from_profession", false);
        AppPreferences.init(context);
        nameView = (TextView) findViewById(R.id.tv_name);

        learnYearView = (TextView) findViewById(R.id.tv_learn_year);
        learnPriceView = (TextView) findViewById(R.id.tv_learn_price);
        professionLayout = (RelativeLayout) findViewById(R.id.rl_profession);
        consultButton = (TextView) findViewById(R.id.btn_consult);
        
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        
        specialsView = (TextView) findViewById(R.id.tv_profession_specials);
        professionCover = (ImageView) findViewById(R.id.iv_profession_cover);
        professionNameView = (TextView) findViewById(R.id.tv_profession_name);
        professionNumView = (TextView) findViewById(R.id.tv_profession_num);
        
        // Only the pull-down gesture at the top is enabled, and ProfessionRefreshListener receives
        // this activity to act on it.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new ProfessionRefreshListener(this));

        schoolLayout = (RelativeLayout) findViewById(R.id.rl_school);
        schoolCover = (ImageView) findViewById(R.id.iv_school_cover);
        schoolNameView = (TextView) findViewById(R.id.tv_school_name);
        schoolDesView = (TextView) findViewById(R.id.tv_school_des);

        schoolListView = (ExpandableHeightListView) findViewById(R.id.lv_school);
        schoolListView.setExpanded(true);

        // Built over the shared nodes list, so bindData only has to call notifyDataSetChanged to
        // show whatever the list holds at that moment.
        schoolAdapter = new NodeDetailAdapter(this, nodes, this);
        schoolListView.setAdapter(schoolAdapter);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        schoolLayout.setOnClickListener(this);
        consultButton.setOnClickListener(this);
        professionLayout.setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
        findViewById(R.id.tv_school_more).setOnClickListener(this);
    }

    /**
     * 显示咨询提示对话框
     */
    private void showConsultDialog() {
        // The prompt text is passed to the dialog as a Unicode-escaped literal.
        ConsultDialog dialog = new ConsultDialog(context,
                "\u6dfb\u52a0\u5de5\u4f5c\u4eba\u5458\u5fae\u4fe1\uff0c\u54a8\u8be2\u5b66\u6821\u8be6\u7ec6\u4fe1\u606f\u6216\u9884\u7ea6\u7ebf\u4e0b\u8bbf\u6821");
        dialog.show();
    }

    /**
     * 绑定当前页面上的数据
     */
    private void bindData() {
        // Precondition: schoolProfession, school and profession are all non-null, or a
        // NullPointerException is thrown here or a few lines below.
        nameView.setText(schoolProfession.getName());
        learnPriceView.setText(schoolProfession.getLearn_price());
        learnYearView.setText(schoolProfession.getLearn_year_des());

        // The specials view is made visible only for non-empty text; for empty text its visibility
        // is left as it was.
        if (!StringUtil.isEmpty(schoolProfession.getSpecials())) {
            specialsView.setVisibility(View.VISIBLE);
            specialsView.setText(schoolProfession.getSpecials());
        }

        schoolAdapter.notifyDataSetChanged();

        // 是否显示查看专业
        if (fromProfession) {
            professionLayout.setVisibility(View.GONE);
        } else {
            professionLayout.setVisibility(View.VISIBLE);
        }

        // 职校信息
        schoolNameView.setText(school.getName());
        // Joins three fields with " | ", so city A, finance type B and study type C give "A | B |
        // C", and a null field shows up as "null".
        schoolDesView.setText(school.getCity_name() + " | " + school.getFinance_type_des() + 
        		" | " + school.getStudy_type_des());

        // 专业信息
        professionNameView.setText(profession.getName());
        // With a school_num of 12, this reads 共有12所学校开设此专业，点击查看.
        professionNumView.setText("共有" + profession.getSchool_num() + "所学校开设此专业，点击查看");

        // Each cover is loaded through Glide from the thumbnail URL that ImageUrls builds from its
        // cover_image value, and the load is tied to this activity's lifecycle.
        Glide.with(this).load(ImageUrls.getThumbUrlOf(school.getCover_image())).into(schoolCover);
        Glide.with(this).load(ImageUrls.getThumbUrlOf(profession.getCover_image())).into(professionCover);

        // Runs last, so the consult button becomes visible only after the rest of the page has
        // been bound.
        updateConsultButton();
    }

    /**
     * 更新咨询按钮
     */
    private void updateConsultButton() {
        consultButton.setVisibility(View.VISIBLE);
        if (consultType == 0) {
            consultButton.setBackgroundResource(R.drawable.btn_full_main);
        } else {
            consultButton.setBackgroundResource(R.drawable.btn_full_grey);
        }
    }

    public static void reloadData(SchoolProfessionActivity activity){
        activity.loadProfessionData(); 
    }
    
    /**
     * Static entry to the private bindData; callers must have set school, profession and
     * schoolProfession first.
     */
    public static void refreshUi(SchoolProfessionActivity activity){
        activity.bindData();
    }
    /**
     * 加载学校专业信息
     */
    private void loadProfessionData() {
        // Each call builds a fresh ApiClient and posts a new request with only the spid parameter,
        // handing the handler this activity so it can deliver the result.
        Map<String, String> params = new HashMap<String, String>();
        params.put("spid", "" + professionId);
        new ApiClient(context).postUrl(params, "https://www.school-service.example/API/index.php?r=school/profession", 
        		new ProfessionDetailResponseHandler(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // No control acts until a load has set schoolProfession.
        if (schoolProfession == null) return;
        switch (view.getId()) {
            case R.id.rl_school:
                IntentNavigator.openSchoolDetail(this, schoolProfession.getSchool_id());
                break;
            case R.id.btn_consult:
                showConsultDialog();
                break;
            case R.id.tv_school_more:
                Intent it = new Intent(this, ProfessionSchoolListActivity.class);
                // Opens the list of schools for this profession, passing the profession id and the
                // school-profession name as extras.
                it.putExtra("profession_id", schoolProfession.getProfession_id());
                it.putExtra("profession_name", schoolProfession.getName());
                startActivity(it);
                break;
            case R.id.iv_more:
                shareProfession();
                break;
            case R.id.rl_profession:
                // Reads profession rather than schoolProfession, so this path also needs
                // profession to be set.
                IntentNavigator.openProfessionDetail(context, profession.getPid());
                break;
        }
    }

    /**
     * 分享专业
     */
    private void shareProfession() {    	
        if (shareBean != null) {
            new ShareDialog(SchoolProfessionActivity.this, shareBean).showShareBoard();
        }
    }

    /**
     * 根据配置隐藏底部的栏位
     */
    private void hideBottomBarInMarketCheck() {
        // When the stored preference reports market check, rl_bottom is set to GONE; otherwise it
        // keeps its layout visibility.
        if (AppPreferences.getInstance().isMarketCheck()) {
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        }
    }

}
