/*
 * Links a third-party account, given by the third_uid and third_platform extras, to a phone number
 * checked by SMS code. Sending a code starts the same signed-code request as the login screen, and
 * the reply goes to LoginBindCallback. Submitting posts phone, code and third-party ids.
 * onBindResult then stores the user, token and IM token in YMApplication, and the stored gender
 * picks the next screen. A Timer drives the resend countdown and is cancelled on destroy.
 */
package com.zallano.mobile.activity.auth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.net.ApiClient;
import app.social.AppPreferences;
import app.ui.BaseActivity;
import app.ui.auth.BindCountdownHandler;
import app.callback.auth.CountdownTimerTask;
import app.callback.auth.LoginBindCallback;
import app.callback.auth.LoginBindStringCallback;
import app.util.DeviceUtil;
import app.util.JsonUtils;
import app.util.SignUtil;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.bean.UserInfo;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONObject;

public class LoginBindActivity extends BaseActivity implements View.OnClickListener {

    public EditText phoneEdit, verifyCodeEdit;
    public ProgressDialog codeDialog, registerDialog;
    public TextView sendCodeView;
    public Button registerButton;
    public Timer countDownTimer;
    public Context context;
    public UserInfo userInfo;
    /**
     * beginCountdown sets this to 60. It is public so the task and handler, which are given this
     * activity, can read it.
     */
    public int countdown = 0;
    public String thirdUid;
    public int thirdPlatform;
    /**
     * Built with this activity while it is being constructed, and exposed through getHandler.
     */
    public Handler handler = new BindCountdownHandler(LoginBindActivity.this);

    private void initViews() {
        context = this;
        // Extras are read before any request can be sent. A missing third_platform becomes 0, and
        // a missing third_uid stays null.
        thirdUid = getIntent().getStringExtra("third_uid");
        thirdPlatform = getIntent().getIntExtra("third_platform", 0);
        AppPreferences.init(context);
        codeDialog = new ProgressDialog(context,
                ProgressDialog.THEME_HOLO_LIGHT);
        codeDialog.setMessage(getString(R.string.verify_code_getting));
        phoneEdit = (EditText) findViewById(R.id.phone);
        verifyCodeEdit = (EditText) findViewById(R.id.verify_code);
        registerButton = (Button) findViewById(R.id.btn_register);
        registerDialog = new ProgressDialog(context,
                ProgressDialog.THEME_HOLO_LIGHT);
        registerDialog.setMessage(getString(R.string.register_on));
        sendCodeView = (TextView) findViewById(R.id.btn_code_send);
        sendCodeView.setOnTouchListener(ToastUtil.touchListener);
        sendCodeView.setOnClickListener(this);
        registerButton.setOnTouchListener(ToastUtil.touchListener);
        registerButton.setOnClickListener(this);
    }

    /**
     * Static entry points that forward to private members of the given instance.
     */
    public static void onBindResult(LoginBindActivity instance, String response) {
        instance.parseBindResponse(response);
    }

    public static Handler getHandler(LoginBindActivity instance) {
        return instance.handler;
    }

    /**
     * Unlike login, there is no market-flag, role or circle check: every successful parse goes to
     * navigateAfterBind. A missing im_token throws before navigation, which leads to the toast.
     */
    private void parseBindResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            userInfo = (UserInfo) JsonUtils.parseJson(
                    object.getString("user_info"), new UserInfo());
            YMApplication.getInstance().setUserInfo(userInfo);
            YMApplication.getInstance().setToken(object.getString("token"));
            YMApplication.getInstance().setImToken(object.getString("im_token"));
            navigateAfterBind(object.getString("im_token"));
        } catch (Exception e) {
            ToastUtil.showToast(context, R.string.connect_error);
        }
    }

    private void navigateAfterBind(String token) {
        registerDialog.dismiss();
        // A stored gender of 0 sends the user to RegInfoActivity to fill in their profile. Any
        // other value opens MainActivity. The bind screen then finishes either way.
        if (userInfo.getGender() == 0) {
            startActivity(new Intent(context, RegInfoActivity.class));
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
        finish();
    }

    private void submitBind(){
        String phone = phoneEdit.getText().toString();
        String verifyCode = verifyCodeEdit.getText().toString();
        // The phone is checked here as well as before sending a code. There is no agreement check
        // on this screen.
        if (!DeviceUtil.isPhoneValid(phone)) {
            ToastUtil.showToast(context, R.string.phone_not_correct);
        } else if (verifyCode.equals("")) {
            ToastUtil.showToast(context, R.string.verfiy_code_not_empty);
        } else {
            registerDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("telphone", phone);
            params.put("code", verifyCode);
            params.put("third_uid", thirdUid);
            // Sent as a decimal string, so a platform of 0 becomes "0".
            params.put("third_platform", "" + thirdPlatform);
            params.put("device", "1");
            params.put("device_id", DeviceUtil.getDeviceId(context));
            params.put("channel", "vivoMarket");
            params.put("model", DeviceUtil.getModel());
            params.put("system", DeviceUtil.getSystemVersion());
            new ApiClient(context).postUrl(params,
                    "https://www.portal.example/API/index.php?r=user/loginBind", new LoginBindStringCallback(this));
        }
    }

    private void beginCountdown() {
        // The countdown starts at 60 here, compared with 100 on the login screen. Ticks come every
        // 1000 ms, starting at once.
        countdown = 60;
        // Any earlier timer is cancelled so a second send does not run two tasks at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new Timer();
        CountdownTimerTask task = new CountdownTimerTask(this);
        countDownTimer.schedule(task, 0, 1000);
    }

    /**
     * Uses the same signed code as the login screen but a different SMS endpoint and callback. The
     * phone number is validated in onClick before this is called.
     */
    private void sendBindCode() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("telphone", phoneEdit.getText().toString());
        params.put("code", buildVerifyCode());
        codeDialog.show();
        new ApiClient(context).postForResult(params,
                "https://www.portal.example/API/index.php?r=sms/loginBind", new LoginBindCallback(this));
    }

    // Request code signed from the last four digits of the phone number plus 971.
    private String buildVerifyCode() {
        // Example: "13912345678" gives last4 "5678", and 5678 + 971 = 6649, so sign("6649") is
        // sent. A non-digit tail throws NumberFormatException.
        String phone = phoneEdit.getText().toString();
        String last4 = phone
                .substring(phone.length() - 4, phone.length());
        return SignUtil.sign("" + (Integer.valueOf(last4) + 971));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code_send:
                if (!DeviceUtil.isPhoneValid(phoneEdit.getText().toString())) {
                    ToastUtil.showToast(context, R.string.phone_not_correct);
                } else {
                    sendBindCode();
                }
                break;
            case R.id.btn_register:
                submitBind();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its task does not outlive the activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Static wrapper that lets the callback start the countdown on the given instance.
     */
    public static void startCountdown(LoginBindActivity instance){
        instance.beginCountdown();
    }
}
