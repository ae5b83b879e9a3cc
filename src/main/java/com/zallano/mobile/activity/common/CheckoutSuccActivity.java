/*
 * Post-payment result screen. It shows a recharge-success text when the "is_recharge" extra is
 * true, and as soon as it is created it shows a loading indicator and posts an empty request to
 * the after-pay endpoint, with AfterPayCallback receiving the reply. The confirm button is handled
 * by ConfirmClickListener.
 */
package com.zallano.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.activity.listener.ConfirmClickListener;
import app.activity.listener.AfterPayCallback;
import app.ui.BaseActivity;
import app.net.ApiClient;

import com.zallano.mobile.R;

import java.util.HashMap;

public class CheckoutSuccActivity extends BaseActivity {

    public Context context;
    public boolean isRecharge;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_succ);
        initViews();
        requestAfterPay();
    }

    private void requestAfterPay()
    {
        showLoading();
        // The request carries no parameters of its own.
        HashMap<String, String> params = new HashMap<>();
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "https://www.backend.example/API/index.php?r=userInfo/afterPay", new AfterPayCallback(this));
    }

    private void initViews()
    {
        this.context = this;
        isRecharge = getIntent().getBooleanExtra("is_recharge", false);
        resultText = findViewById(R.id.tv_result);
        // Without the extra, the layout's own text stays in place.
        if(isRecharge){
            resultText.setText("充值成功");
        }
        findViewById(R.id.btn_submit).setOnClickListener(new ConfirmClickListener(this));
    }
}
