/*
 * Lets the user rate one company on four criteria and submit the ratings. On create it reads the
 * company id and name from the launch intent, then requests the company's existing score detail
 * with a callback that holds this activity. The public static refreshScoreViews wrapper writes
 * scoreData into the four labels. Tapping a criterion row opens a score dialog with its own
 * listener, and publish sends all four scores only when none of them is 0.
 */
package com.zallano.mobile.activity.company;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.ApiClient;
import app.social.AppPreferences;
import app.ui.BaseActivity;
import app.company.listener.ScoreSalaryListener;
import app.company.listener.ScoreDevelopListener;
import app.company.listener.ScoreLoadCallback;
import app.company.listener.ScoreWorkListener;
import app.company.listener.ScoreRequestCallback;
import app.company.listener.ScoreLiveListener;
import app.util.ToastUtil;
import app.widget.dialog.ActionDialogs;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.CpCompanyScore;

import java.util.HashMap;

public class CompanyScoreActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout backWrap;
    public TextView score, salary, strength, publishButton, companyName, live, develop;
    /**
     * The four scores start at 0, which onClick treats as not yet rated.
     */
    public int companyId, salaryScore, liveScore, developScore, workScore;
    public Context context;
    /**
     * Stays null until set from outside this class; bindScoreData reads it with no null check.
     */
    public CpCompanyScore scoreData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before loadScore because it sets companyId and context.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_score);
        initViews();
        loadScore();
    }

    private void loadScore() {
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", companyId + "");
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, "https://www.api-host.example/API/index.php?r=company/scoreDetail",
                new ScoreLoadCallback(this));
    }

    private void initViews() {
        context = this;
        companyId = getIntent().getIntExtra("company_id", 0);
        AppPreferences.init(context);
        companyName = (TextView) findViewById(R.id.tv_company);
        // Shows the "name" extra, which CompanyDetailActivity sets when it opens this screen.
        companyName.setText(getIntent().getStringExtra("name"));
        score = (TextView) findViewById(R.id.tv_score);
        publishButton = (TextView) findViewById(R.id.btn_publish);
        salary = (TextView) findViewById(R.id.tv_salary);
        live = (TextView) findViewById(R.id.tv_live);
        develop = (TextView) findViewById(R.id.tv_develop);
        strength = (TextView) findViewById(R.id.tv_strength);
        publishButton.setOnTouchListener(ToastUtil.touchListener);
        publishButton.setOnClickListener(this);
        backWrap = (LinearLayout) findViewById(R.id.wrap_back);
        backWrap.setOnTouchListener(ToastUtil.touchListener);
        backWrap.setOnClickListener(this);
        findViewById(R.id.rl_salary).setOnClickListener(this);
        findViewById(R.id.rl_strength).setOnClickListener(this);
        findViewById(R.id.rl_develop).setOnClickListener(this);
        findViewById(R.id.rl_live).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                // Any score still at 0 blocks sending, for example salary 4 with live 0 shows the
                // toast and sends no request.
                if (salaryScore == 0 || liveScore == 0 || developScore == 0 || workScore == 0) {
                    ToastUtil.showToast(context, "请评分");
                    return;
                }
                submitScore();
                break;
            case R.id.rl_develop:
                ActionDialogs.createScoreDialog(context, new ScoreDevelopListener(this)).show();
                break;
            case R.id.rl_live:
                ActionDialogs.createScoreDialog(context, new ScoreLiveListener(this)).show();
                break;
            case R.id.rl_salary:
                ActionDialogs.createScoreDialog(context, new ScoreSalaryListener(this)).show();
                break;
            case R.id.rl_strength:
                ActionDialogs.createScoreDialog(context, new ScoreWorkListener(this)).show();
                break;
            case R.id.wrap_back:
                this.finish();
                break;
        }
    }

    /**
     * Each score is sent as a string under its sc_ key, and the work score goes in as sc_work.
     */
    private void submitScore() {
        HashMap<String, String> params = new HashMap<>();
        params.put("company_id", companyId + "");
        params.put("sc_live", liveScore + "");
        params.put("sc_develop", developScore + "");
        params.put("sc_work", workScore + "");
        params.put("sc_salary", salaryScore + "");
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "https://www.api-host.example/API/index.php?r=company/scoreCreate",
                new ScoreRequestCallback(this));
    }

    /**
     * Public entry point to the private bindScoreData; scoreData must be set before this is
     * called.
     */
    public static void refreshScoreViews(CompanyScoreActivity activity) {
        activity.bindScoreData();
    }

    private void bindScoreData() {
        // Each value is followed by the points unit "分", so 4 becomes "4分"; the score label itself
        // is not filled here.
        develop.setText(scoreData.getSc_develop() + "分");
        salary.setText(scoreData.getSc_salary() + "分");
        strength.setText(scoreData.getSc_work() + "分");
        live.setText(scoreData.getSc_live() + "分");
    }
}
