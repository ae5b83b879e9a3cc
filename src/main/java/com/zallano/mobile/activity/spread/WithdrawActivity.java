/*
 * Collects a payment account and name and submits a withdrawal request. onCreate builds the views
 * and posts to spreader/withdrawCheck, whose reply goes to WithdrawCallback with this activity.
 * The submit button's listener calls the static triggerSubmit, which validates both fields, shows
 * a progress message and posts to spreader/withdrawCreate. The request carries the account, the
 * name, money and bill_ids. money and billIds are public and never assigned in this class, so they
 * carry whatever outside code holding the activity has stored.
 */
package com.zallano.mobile.activity.spread;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.spread.WithdrawDialogClickListener;
import app.spread.WithdrawSubmitClickListener;
import app.spread.WithdrawCallback;
import app.spread.WithdrawSubmitCallback;
import app.net.ApiClient;
import app.util.ToastUtil;

import com.zallano.mobile.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现申请
 */

public class WithdrawActivity extends BaseActivity {

    public TextView coinText,kefuText;
    public EditText accountInput,nameInput;

    /**
     * Sent unchanged as the money and bill_ids parameters.
     */
    public String money,billIds;
    public Context context;

    public LinearLayout wrapLayout;

    public static void triggerSubmit(WithdrawActivity activity){
        activity.submitWithdraw();
    }

    private void submitWithdraw(){
        // Compares against the exact empty string, so input made only of spaces passes this check.
        if(accountInput.getText().toString().equals("")){
            ToastUtil.showToast(context,"请输入支付宝账号");
            return;
        }

        if(nameInput.getText().toString().equals("")){
            ToastUtil.showToast(context,"请输入支付宝账号姓名");
            return;
        }

        // The progress message appears only after both checks pass; a failed check shows a toast
        // and returns before this.
        showProgress(getResources().getString(R.string.waiting));

        Map<String,String> postData = new HashMap<>();
        postData.put("account",accountInput.getText().toString());
        postData.put("account_name", nameInput.getText().toString());
        postData.put("money",money);
        postData.put("bill_ids",billIds);

        new ApiClient(this).postUrl(postData,"https://www.spreadservice.example/API/index.php?r=spreader/withdrawCreate",new WithdrawSubmitCallback(this));
    }

    private void checkWithdraw(){
        Map<String, String> postData = new HashMap<>();
        new ApiClient(this).postUrl(postData,"https://www.spreadservice.example/API/index.php?r=spreader/withdrawCheck",new WithdrawCallback(this));
    }

    private void initViews(){
        context = this;
        wrapLayout = (LinearLayout) findViewById(R.id.wrap_show);
        accountInput = (EditText) findViewById(R.id.et_account);
        nameInput = (EditText) findViewById(R.id.et_name);

        coinText = (TextView) findViewById(R.id.tv_coin);
        kefuText = (TextView) findViewById(R.id.tv_kefu);

        kefuText.setOnClickListener(new WithdrawDialogClickListener(this));
        findViewById(R.id.btn_withdraw).setOnClickListener(new WithdrawSubmitClickListener(this));

        // setFlags clears every other paint flag, which is why anti-aliasing is re-enabled right
        // after.
        kefuText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        kefuText.getPaint().setAntiAlias(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before initViews looks up views, and context is set before the check
        // request runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_withdraw);
        initViews();
        checkWithdraw();
    }
}
