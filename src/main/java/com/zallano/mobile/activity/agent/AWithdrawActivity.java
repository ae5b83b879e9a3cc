/*
 * Validates and submits a withdrawal request for the amount and bill IDs held in this screen's
 * fields. On creation it binds the views, registers WithdrawClickListener on the withdraw button,
 * then posts a parameterless check request whose reply goes to WithdrawCallback. The static
 * startWithdraw lets code outside the class run submitWithdraw, which posts account, name, money
 * and bill_ids with SubmitCallback handling the reply.
 */
package com.zallano.mobile.activity.agent;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.ApiClient;
import app.ui.BaseActivity;
import app.callback.agent.SubmitCallback;
import app.callback.agent.WithdrawCallback;
import app.callback.agent.WithdrawClickListener;
import app.util.ToastUtil;

import com.zallano.mobile.R;

import java.util.HashMap;

public class AWithdrawActivity extends BaseActivity {

    public Context context;

    /**
     * Both are sent unchanged by submitWithdraw, but this class never assigns them, so they stay
     * null until set through these public fields.
     */
    public String money, billIds;

    public EditText accountEdit, nameEdit;
    public TextView coinText;
    public LinearLayout wrapLayout;

    /**
     * Static wrapper that lets any holder of the activity reference run the private submit path.
     */
    public static void startWithdraw(AWithdrawActivity activity) {
        activity.submitWithdraw();
    }

    //校验输入后提交提现申请
    private void submitWithdraw() {
        // Only an exactly empty string is rejected; input made only of spaces passes and is sent.
        if (accountEdit.getText().toString().equals("")) {
            ToastUtil.showToast(context, "请输入支付宝账号");
            return;
        }

        if (nameEdit.getText().toString().equals("")) {
            ToastUtil.showToast(context, "请输入支付宝账号姓名");
            return;
        }

        // The progress indicator appears only after both checks pass, so an early return never
        // leaves it showing.
        showProgress(getResources().getString(R.string.waiting));
        HashMap<String, String> params = new HashMap<>();
        params.put("account", accountEdit.getText().toString());

        params.put("account_name", nameEdit.getText().toString());
        params.put("money", money);
        params.put("bill_ids", billIds);
        new ApiClient(this).postUrl(params, "https://www.agent-service.example/API/index.php?r=agent/withdrawCreate", new SubmitCallback(this));
    }

    private void checkWithdraw() {
        HashMap<String, String> params = new HashMap<>();
        // The check request carries an empty parameter map.
        new ApiClient(this).postUrl(params, "https://www.agent-service.example/API/index.php?r=agent/withdrawCheck", new WithdrawCallback(this));

    }

    private void initViews() {
        context = this;
        wrapLayout = (LinearLayout) findViewById(R.id.wrap_show);
        accountEdit = (EditText) findViewById(R.id.et_account);
        nameEdit = (EditText) findViewById(R.id.et_name);
        coinText = (TextView) findViewById(R.id.tv_coin);
        findViewById(R.id.btn_withdraw).setOnClickListener(new WithdrawClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_withdraw);
        initViews();
        // Runs after initViews, so context and every view field are assigned before the request is
        // issued.
        checkWithdraw();
    }


}
