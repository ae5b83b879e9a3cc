/*
 * Agent dashboard that loads the agent's figures, shows them and offers links to related pages.
 * onCreate binds views and posts the index request with AgentLoadCallback; the static updateAgent
 * and refreshData give outside code holding this activity a way to fill the views from a ZsAgent
 * or reload. showAgentData also stores shareUrl and spreaderCount, which later clicks depend on:
 * copying and the QR screen read shareUrl. onClick dispatches by view id to titled web pages, the
 * withdrawal screen started for a result, the QR screen, the clipboard or the add dialog.
 */
package com.zallano.mobile.activity.agent;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.net.ApiClient;
import app.ui.BaseActivity;
import app.callback.agent.AgentCountListener;
import app.callback.agent.AgentLoadCallback;
import app.callback.agent.AgentScrollListener;
import app.util.IntentNavigator;
import app.util.ToastUtil;
import app.widget.dialog.AddSpreaderDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsAgent;

import java.util.HashMap;

public class AgentIndexActivity extends BaseActivity implements View.OnClickListener {

    /**
     * onActivityResult acts only when both this code and RESULT_OK match.
     */
    public static final int REQUEST_CODE_WITHDRAW = 1001;

    public PullToRefreshScrollView scrollWrap;
    public Context context;

    public TextView logBalanceButton, balanceWithdrawButton, logWithdrawButton, logYueButton, balanceText, recNumText, arriveNumText, payNumText, spreaderNumText, spreaderRecNumText, selfNumText, refundNumText, withdrawText;

    //推广的用户数
    public int spreaderCount;

    /**
     * Starts empty, so copying or opening the QR screen before the first load uses an empty link
     * instead of null.
     */
    public String shareUrl = "";

    //执行刷新操作
    public static void refreshData(AgentIndexActivity activity) {
        // Each call builds a new ApiClient and posts another request; nothing cancels a request
        // already running.
        activity.loadAgentIndex();
    }

    //复制推广链接到系统剪贴板
    private void copyShareUrl() {
        // Copies the link as plain text under the label "Label", replacing whatever the clipboard
        // held.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", shareUrl);
        cmb.setPrimaryClip(mClipData);
        ToastUtil.showToast(context, "复制成功");
    }

    private void loadAgentIndex() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map; the reply goes to an AgentLoadCallback built on this
        // activity.
        new ApiClient(context).postUrl(params, "https://www.agent-service.example/API/index.php?r=agent/index", new AgentLoadCallback(this));
    }

    private void initViews() {
        // Set first, because click handlers and loadAgentIndex use context.
        context = this;
        logBalanceButton = (TextView) findViewById(R.id.btn_log_balance);
        balanceWithdrawButton = (TextView) findViewById(R.id.btn_balance_ti);
        logWithdrawButton = (TextView) findViewById(R.id.btn_log_withdraw);
        logYueButton = (TextView) findViewById(R.id.btn_log_yue);
        balanceText = (TextView) findViewById(R.id.tv_balance);
        recNumText = (TextView) findViewById(R.id.tv_rec_num);
        arriveNumText = (TextView) findViewById(R.id.tv_arrive_num);
        payNumText = (TextView) findViewById(R.id.tv_pay_num);
        spreaderNumText = (TextView) findViewById(R.id.tv_spreader_num);
        spreaderRecNumText = (TextView) findViewById(R.id.tv_spreader_rec_num);
        selfNumText = (TextView) findViewById(R.id.tv_self_num);
        refundNumText = (TextView) findViewById(R.id.tv_refund_num);
        withdrawText = (TextView) findViewById(R.id.tv_withdraw);
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // With BOTH mode, one AgentScrollListener instance receives refreshes from both pull
        // directions.
        scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
        scrollWrap.setOnRefreshListener(new AgentScrollListener(this));

        // setFlags replaces the whole flag set with underline alone, clearing anti-aliasing, so
        // setAntiAlias must run after it to restore smoothing; the same order holds for the three
        // buttons below.
        logBalanceButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        logBalanceButton.getPaint().setAntiAlias(true);//抗锯齿
        logBalanceButton.setOnClickListener(this);

        balanceWithdrawButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        balanceWithdrawButton.getPaint().setAntiAlias(true);//抗锯齿
        balanceWithdrawButton.setOnClickListener(this);

        logWithdrawButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        logWithdrawButton.getPaint().setAntiAlias(true);//抗锯齿
        logWithdrawButton.setOnClickListener(this);

        logYueButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        logYueButton.getPaint().setAntiAlias(true);//抗锯齿
        logYueButton.setOnClickListener(this);

        // These rows and buttons all share this activity's onClick, which tells them apart by view
        // id.
        findViewById(R.id.rl_arrive_num).setOnClickListener(this);
        findViewById(R.id.rl_pay_num).setOnClickListener(this);
        findViewById(R.id.rl_self_num).setOnClickListener(this);
        findViewById(R.id.rl_rec_num).setOnClickListener(this);

        findViewById(R.id.btn_txt_copy).setOnClickListener(this);
        findViewById(R.id.btn_img_show).setOnClickListener(this);
        findViewById(R.id.btn_price_look).setOnClickListener(this);
        findViewById(R.id.btn_add_spreader).setOnClickListener(this);

        findViewById(R.id.rl_spreader_rec_num).setOnClickListener(this);
        findViewById(R.id.rl_spreader_num).setOnClickListener(this);
        findViewById(R.id.rl_refund_num).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled withdrawal leaves the text unchanged; on success it shows 0 at once, e.g.
        // "【其中 0 元可提现】", without reloading the figures.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_WITHDRAW) {
            withdrawText.setText("【其中 " + 0 + " 元可提现】");
        }
    }

    @Override
    public void onClick(View v) {
        // Eleven of the fifteen cases open a titled page through openWebWithToken; the other four
        // open the withdrawal screen, copy the link, show the QR screen or open the add dialog.
        // Unknown ids do nothing.
        switch (v.getId()) {
            case R.id.btn_log_balance://收入记录
                IntentNavigator.openWebWithToken(context, "收入记录", "https://www.agent-service.example/index.php/Index/agent/bill");
                break;
            case R.id.btn_balance_ti://提现
                // Started for a result so onActivityResult can reset the withdrawable text when
                // this screen finishes with RESULT_OK.
                startActivityForResult(new Intent(context, AWithdrawActivity.class), REQUEST_CODE_WITHDRAW);
                break;
            case R.id.btn_log_withdraw://提现记录
                IntentNavigator.openWebWithToken(context, "提现记录", "https://www.agent-service.example/index.php/Index/agent/withdraw");
                break;
            case R.id.btn_log_yue://余额列表
                IntentNavigator.openWebWithToken(context, "余额列表", "https://www.agent-service.example/index.php/Index/agent/bill/is_withdraw/1");
                break;
            case R.id.rl_arrive_num://访校记录
                IntentNavigator.openWebWithToken(context, "访校记录", "https://www.agent-service.example/index.php/Index/agent/userArrive");
                break;
            case R.id.rl_pay_num://成交记录
                IntentNavigator.openWebWithToken(context, "成交记录", "https://www.agent-service.example/index.php/Index/agent/userPay");
                break;
            case R.id.rl_self_num://自推用户列表
                IntentNavigator.openWebWithToken(context, "自推用户列表", "https://www.agent-service.example/index.php/Index/agent/userSelfRec");
                break;
            case R.id.btn_txt_copy://复制
                copyShareUrl();
                break;
            case R.id.btn_img_show://二维码
                // Passes the current shareUrl as the "url" extra that AgentImageActivity reads in
                // onCreate to draw its QR code.
                startActivity(new Intent(context, AgentImageActivity.class).putExtra("url", shareUrl));
                break;
            case R.id.btn_price_look://价格单
                IntentNavigator.openWebWithToken(context, "价格单", "https://www.agent-service.example/index.php/Index/agent/price");
                break;
            case R.id.btn_add_spreader://添加
                // The dialog receives an AgentCountListener that holds this activity.
                new AddSpreaderDialog(this, new AgentCountListener(this)).show();
                break;
            case R.id.rl_rec_num://注册用户
                IntentNavigator.openWebWithToken(context, "注册用户", "https://www.agent-service.example/index.php/Index/agent/userReg");
                break;
            case R.id.rl_spreader_rec_num://裂变用户
                IntentNavigator.openWebWithToken(context, "裂变用户列表", "https://www.agent-service.example/index.php/Index/agent/userSpreaderRec");
                break;
            case R.id.rl_spreader_num://推广权限人
                IntentNavigator.openWebWithToken(context, "推广权限人列表", "https://www.agent-service.example/index.php/Index/agent/userPromotion");
                break;
            case R.id.rl_refund_num://专家咨询记录
                IntentNavigator.openWebWithToken(context, "专家咨询记录 ", "https://www.agent-service.example/index.php/Index/agent/userConsult");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_index);
        // initViews runs before loadAgentIndex, because the request needs context and its result
        // writes into the views.
        initViews();
        // Data is fetched once per creation; onResume does not reload, so later updates arrive
        // only through refreshData.
        loadAgentIndex();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //更新代理数据
    public static void updateAgent(AgentIndexActivity activity, ZsAgent agent) {
        // Static entry that hands the agent to the private showAgentData for code outside the
        // class.
        activity.showAgentData(agent);
    }

    //更新代理数据
    private void showAgentData(ZsAgent agent) {
        // Appending "" turns each value into text; an int passed straight to setText would be
        // looked up as a string resource id instead.
        balanceText.setText(agent.getIncome_total() + "");
        recNumText.setText(agent.getCount_reg() + "");
        arriveNumText.setText(agent.getCount_arrive() + "");
        payNumText.setText(agent.getCount_pay() + "");
        // For example an income_withdraw of 120 shows as "【其中 120 元可提现】".
        withdrawText.setText("【其中 " + agent.getIncome_withdraw() + " 元可提现】");
        spreaderNumText.setText(agent.getCount_spreader() + "");
        spreaderRecNumText.setText(agent.getCount_spreader_rec() + "");
        // Kept as a number beside its displayed text so code outside the class can read it through
        // the public field.
        spreaderCount = agent.getCount_spreader();
        selfNumText.setText(agent.getCount_self_rec() + "");
        refundNumText.setText(agent.getCount_consult() + "");
        // Replaced on each load, so copying and the QR screen always use the link from the latest
        // reply.
        shareUrl = agent.getUrl();
    }
}
