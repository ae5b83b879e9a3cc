/*
 * Shows the spreader's balance, counts and reward rules, and offers withdrawal, record pages, link
 * copying and sharing. onCreate sets the layout, builds the views and posts to spreader/data.
 * SpreadIndexCallback receives the result and hands it through the static onSpreaderDataLoaded to
 * bindSpreaderData, which fills the texts and caches shareLinkText and kefuUrl. A pull-to-refresh
 * listener holding this activity can repeat the request through refreshData. Sharing works the
 * same way: loadShareData posts to spreader/share, and ShareCallback reaches showShareDialog
 * through onShareDataLoaded.
 */
package com.zallano.mobile.activity.spread;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.spread.SpreadIndexCallback;
import app.spread.ShareCallback;
import app.net.ApiClient;
import app.social.ShareDialog;
import app.util.ToastUtil;
import app.util.IntentNavigator;
import app.spread.SpreadIndexRefreshListener;
import app.widget.dialog.KefuDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ShareBean;
import com.zallano.mobile.bean.SpreaderData;

import java.util.HashMap;
import java.util.Map;

/**
 * 推广信息TAB
 */

public class SpreadIndexActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set to Mode.BOTH in initViews, so pulling from the top or the bottom both fire
     * SpreadIndexRefreshListener.
     */
    public PullToRefreshScrollView refreshLayout;

    public TextView btnWithdraw,btnWithdrawLog,btnBalanceLog,tvBalance,tvRecNum,tvConsultNum,tvIncomeTotal;
    public TextView tvRegister,tvRate,tvKefu;

    /**
     * Assigned in initViews. It must be set before any request, toast or navigation, because they
     * all use it; onCreate keeps that order.
     */
    public Context context;
    /**
     * Checked in onActivityResult to recognise a return from WithdrawActivity.
     */
    public static final int REQUEST_CODE_WITHDRAW = 1001;

    /**
     * Stays empty until bindSpreaderData runs, so copying before the first load puts empty text on
     * the clipboard.
     */
    public String shareLinkText = ""; //推广链接文字
    /**
     * Overwritten by each bindSpreaderData call.
     */
    public String kefuUrl = "";  //联系客服链接

    /**
     * Static bridge for code that only holds the activity, since loadSpreaderData is private.
     */
    public static void refreshData(SpreadIndexActivity activity){
        activity.loadSpreaderData();
    }

    /**
     *复制链接到粘贴板
     */
    private void copyShareText(){
        // setPrimaryClip replaces whatever the clipboard held before.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText("Label",shareLinkText);
        cm.setPrimaryClip(textCd);
        ToastUtil.showToast(context,"复制成功");
    }

    /**
     * Sends an empty parameter map. The response is not handled here; SpreadIndexCallback gets
     * this activity and reports back through onSpreaderDataLoaded.
     */
    private void loadSpreaderData(){
        Map<String,String> postData = new HashMap<>();
        new ApiClient(context).postUrl(postData,"https://www.spreadservice.example/API/index.php?r=spreader/data",new SpreadIndexCallback(this));
    }

    private void initViews(){
        context = this;
        btnWithdraw = (TextView) findViewById(R.id.btn_balance_ti);
        btnWithdrawLog = (TextView) findViewById(R.id.btn_log_withdraw);
        btnBalanceLog = (TextView) findViewById(R.id.btn_log_balance);

        tvBalance = (TextView) findViewById(R.id.tv_balance);
        tvRecNum = (TextView) findViewById(R.id.tv_rec_num);
        tvConsultNum = (TextView) findViewById(R.id.tv_consult_num);
        tvIncomeTotal = (TextView) findViewById(R.id.tv_income_total);
        tvRegister = (TextView) findViewById(R.id.tv_reg);
        tvRate = (TextView) findViewById(R.id.tv_rate);
        tvKefu = (TextView) findViewById(R.id.tv_kefu);

        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new SpreadIndexRefreshListener(this));

        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing must
        // be switched back on afterwards; reversing the two calls would lose it. The same pair is
        // repeated for each underlined view.
        btnWithdraw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        btnWithdraw.getPaint().setAntiAlias(true);//抗锯齿
        btnWithdrawLog.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); //下划线
        btnWithdrawLog.getPaint().setAntiAlias(true);//抗锯齿
        btnBalanceLog.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); //下划线
        btnBalanceLog.getPaint().setAntiAlias(true);//抗锯齿
        tvKefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        tvKefu.getPaint().setAntiAlias(true);

        // Every registered view routes to the single onClick switch below.
        btnWithdraw.setOnClickListener(this);
        btnWithdrawLog.setOnClickListener(this);
        btnBalanceLog.setOnClickListener(this);
        tvKefu.setOnClickListener(this);
        findViewById(R.id.rl_history_num).setOnClickListener(this); //收入明细
        findViewById(R.id.rl_rec_num).setOnClickListener(this); //推广用户列表
        findViewById(R.id.rl_consult_num).setOnClickListener(this); //产生的专家服务列表
        findViewById(R.id.btn_txt_copy).setOnClickListener(this); //复制链接到粘贴板
        findViewById(R.id.btn_img_show).setOnClickListener(this); //生成图片
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if(resultCode==RESULT_OK){//返回
            if(requestCode == REQUEST_CODE_WITHDRAW){
                //成功提交提现申请
                tvBalance.setText("0");
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the view id. An id not listed falls through and does nothing.
        switch (v.getId()){
            case R.id.btn_balance_ti: //提现
                // Started for a result so that onActivityResult can clear the shown balance after
                // a submitted withdrawal.
                Intent i = new Intent(context, WithdrawActivity.class);
                startActivityForResult(i,REQUEST_CODE_WITHDRAW);
                break;
            case R.id.btn_log_balance://查看待提现收入明细
                IntentNavigator.openWebWithToken(context, "未提现收入记录", "http://www.spreadservice.example/index.php/Index/spreader/bill/type/1");
                break;
            case R.id.btn_log_withdraw://提现列表
                IntentNavigator.openWebWithToken(context, "提现列表", "http://www.spreadservice.example/index.php/Index/spreader/withdraw");
                break;
            case R.id.rl_history_num://收入明细
                IntentNavigator.openWebWithToken(context, "收入记录", "http://www.spreadservice.example/index.php/Index/spreader/bill/type/0");
                break;
            case R.id.rl_rec_num://推广用户列表
                IntentNavigator.openWebWithToken(context, "推广用户列表", "http://www.spreadservice.example/index.php/Index/spreader/userReg");
                break;
            case R.id.rl_consult_num: //产生的专家服务列表
                IntentNavigator.openWebWithToken(context, "推广咨询列表", "http://www.spreadservice.example/index.php/Index/spreader/userConsult");
                break;
            case R.id.btn_txt_copy: //复制链接文字到粘贴板
                copyShareText();
                break;
            case R.id.btn_img_show: //生成分享图片
                // The share board appears only after this request returns, through ShareCallback
                // and onShareDataLoaded.
                loadShareData(); //加载分享信息
                break;
            case R.id.tv_kefu://联系客服
                new KefuDialog(SpreadIndexActivity.this).show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_index);
        initViews();
        loadSpreaderData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 调用接口获取分享文字，链接，图片链接等信息
     */
    public void loadShareData(){
        Map<String, String> postData = new HashMap<>();
        new ApiClient(context).postUrl(postData, "https://www.spreadservice.example/API/index.php?r=spreader/share", new ShareCallback(this));
    }

    /**
     * Static entry used to deliver parsed spreader data into the private binder.
     */
    public static void onSpreaderDataLoaded(SpreadIndexActivity activity, SpreaderData data){
        activity.bindSpreaderData(data);
    }

    public static void onShareDataLoaded(SpreadIndexActivity activity, ShareBean data){
        activity.showShareDialog(data);
    }

    /**
     * 绑定顶部数据数据显示
     */
    private void bindSpreaderData(SpreaderData data){
        // Numbers become text by concatenating with an empty string.
        tvBalance.setText(data.getMoney_available()+"");
        tvConsultNum.setText(data.getConsult_num()+"");
        tvRecNum.setText(data.getSpread_num()+"");
        tvIncomeTotal.setText(data.getMoney_total()+"");

        // For example, money_register 5 and limit_num 100 give "1、推广一个用户立即赚5元【限前100名】".
        tvRegister.setText("1、推广一个用户立即赚"+data.getMoney_register()+"元【限前"+data.getLimit_num()+"名】");
        tvRate.setText("2、推广的用户购买专家一对一咨询服务，立即获得"+data.getMoney_consult()+"元");

        // Cached for copyShareText; each refresh overwrites both values.
        shareLinkText = data.getShare_link_text();
        kefuUrl = data.getKefu_url();
    }

    /**
     * 打开分享dialog
     */
    private void showShareDialog(ShareBean data){
        // If the data is null, no dialog is shown and no message is given.
        if(data!=null){
            ShareDialog dialog = new ShareDialog(SpreadIndexActivity.this, data);
            dialog.showShareBoard();
        }
    }
}
