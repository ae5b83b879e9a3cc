/*
 * Signs a user in by phone number and SMS code, or through a WEIXIN profile lookup that ends in a
 * third-party login request. Sending a code posts a signed value built from the phone number. The
 * SMS and third-party replies reach the activity through the static helpers onLoginResult,
 * startCountdown and callLoginByThirdParty, since the callback objects are built with this
 * activity. parseLoginResponse stores the user and token in YMApplication and picks the next
 * screen from the market flag, the role and the circle. A Timer drives the resend countdown and is
 * cancelled on destroy.
 */
package com.zallano.mobile.activity.auth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppConstants;
import app.net.ApiClient;
import app.social.AppPreferences;
import app.ui.BaseActivity;
import app.callback.auth.AvatarDownloadListener;
import app.callback.auth.CountdownHandler;
import app.callback.auth.CountdownTask;
import app.callback.auth.LoginCallback;
import app.callback.auth.LoginResponseCallback;
import app.callback.auth.SmsCallback;
import app.callback.auth.WxLoginAuthListener;
import app.util.DeviceUtil;
import app.util.IntentNavigator;
import app.util.JsonUtils;
import app.util.SignUtil;
import app.util.StringUtil;
import app.util.ToastUtil;

import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.bean.UserInfo;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public EditText phoneEdit, verifyCodeEdit;
    public ProgressDialog codeDialog, registerDialog;
    public TextView sendCodeView, privacyView, agreementView;
    public Button registerButton;
    public Timer countDownTimer;
    public ImageView checkView, wxLoginView;
    public Context context;
    public UserInfo userInfo;
    /**
     * beginCountdown sets this to 100. It is public so the countdown task and handler, which are
     * given this activity, can reach it.
     */
    public int countdown = 0;
    /**
     * The privacy row toggles this flag. SMS login and WEIXIN login both refuse to go on while it
     * is false, but sending a code does not check it.
     */
    public boolean agreed = false;
    /**
     * Only callLoginByThirdParty sets this, just before loginByThirdParty reads it.
     */
    public String thirdUid;
    /**
     * Built while the activity is being constructed, and exposed through getHandler.
     */
    public Handler handler = new CountdownHandler(LoginActivity.this);

    private void initViews() {
        context = this;
        // Must run before any AppPreferences.getInstance call, such as the ones in
        // parseLoginResponse and the spreader getters.
        AppPreferences.init(context);
        codeDialog = new ProgressDialog(context,
                ProgressDialog.THEME_HOLO_LIGHT);
        codeDialog.setMessage(getString(R.string.verify_code_getting));
        phoneEdit = (EditText) findViewById(R.id.phone);
        verifyCodeEdit = (EditText) findViewById(R.id.verify_code);
        checkView = (ImageView) findViewById(R.id.iv_check);
        agreementView = (TextView) findViewById(R.id.tv_agreement);
        privacyView = (TextView) findViewById(R.id.tv_privacy);
        registerButton = (Button) findViewById(R.id.btn_register);
        registerDialog = new ProgressDialog(context,
                ProgressDialog.THEME_HOLO_LIGHT);
        registerDialog.setMessage(getString(R.string.register_on));
        sendCodeView = (TextView) findViewById(R.id.btn_code_send);
        sendCodeView.setOnTouchListener(ToastUtil.touchListener);
        sendCodeView.setOnClickListener(this);
        wxLoginView = (ImageView) findViewById(R.id.iv_wx_login);
        wxLoginView.setOnClickListener(this);
        registerButton.setOnTouchListener(ToastUtil.touchListener);
        registerButton.setOnClickListener(this);

        agreementView.setOnClickListener(this);
        privacyView.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
    }

    /**
     * Runs last in onCreate, after initViews has bound phoneEdit, and asks the input method to
     * show the keyboard for it.
     */
    private void focusPhoneInput() {
        phoneEdit.setFocusable(true);
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(phoneEdit, 0);
    }

    /**
     * Static entry points that forward to private members of the given instance.
     */
    public static void onLoginResult(LoginActivity instance, String response) {
        instance.parseLoginResponse(response);
    }

    public static Handler getHandler(LoginActivity instance) {
        return instance.handler;
    }

    /**
     * Any missing key, parse failure or bad number lands in the catch. The activity then stays
     * open with a connection-error toast.
     */
    private void parseLoginResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            userInfo = (UserInfo) JsonUtils.parseJson(
                    object.getString("user_info"), new UserInfo());
            YMApplication.getInstance().setUserInfo(userInfo);
            YMApplication.getInstance().setToken(object.getString("token"));
            // The server flag is stored first and then read back, so a market_status of 1 always
            // leads to MainActivity without install params.
            if (object.getInt("market_status") == 1) {
                AppPreferences.getInstance().setMarketCheck(true);
            } else {
                AppPreferences.getInstance().setMarketCheck(false);
            }
            if (AppPreferences.getInstance().isMarketCheck()) {
                startActivity(new Intent(context, MainActivity.class));
            } else {
                // Checks run in order: student_role 0 opens role choice, otherwise circle_id 0
                // opens circle choice, otherwise MainActivity opens with the stored install
                // params. For example, role 2 with circle 0 goes to CircleChooseActivity.
                if (userInfo.getStudent_role() == 0) {
                    startActivity(new Intent(context, RoleChooseActivity.class));
                } else if (userInfo.getCircle_id() == 0) {
                    startActivity(new Intent(context,
                            CircleChooseActivity.class));
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("install_params", AppPreferences
                            .getInstance().getInstallParam());
                    startActivity(intent);
                }
            }
            // Closes the login screen so Back does not return to it.
            finish();
        } catch (Exception e) {
            ToastUtil.showToast(context, R.string.connect_error);
        }
    }

    private void navigateAfterRegister(String token) {
        registerDialog.dismiss();
        if (userInfo.getGender() == 0) {
            startActivity(new Intent(context, RegInfoActivity.class));
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
        finish();
    }

    /**
     * Checks run in order: agreement first, then an empty code. Only when both pass is the dialog
     * shown and the request sent. The phone number is not checked here.
     */
    private void submitRegister() {
        String phone = phoneEdit.getText().toString();
        String verifyCode = verifyCodeEdit.getText().toString();
        if(!agreed){
            ToastUtil.showToast(context, "您未同意示例应用用户条款和隐私协议");
        }else if (verifyCode.equals("")) {
            ToastUtil.showToast(context, R.string.verfiy_code_not_empty);
        } else {
            registerDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("telphone", phone);
            params.put("device", "1");
            params.put("code", verifyCode);
            params.put("device_id", DeviceUtil.getDeviceId(context));
            params.put("device_id_limit", "0");
            params.put("channel", "vivoMarket");
            params.put("model", DeviceUtil.getModel());
            params.put("system", DeviceUtil.getSystemVersion());

            // Install values take priority over share values for each getter separately. The pair
            // is added only when both the uid and the type are non-null.
            String spreaderUid = getSpreaderUid();
            String spreaderType = getSpreaderType();
            if (spreaderUid != null && spreaderType != null) {
            	params.put("spreader_uid", spreaderUid);
            	params.put("spreader_type", spreaderType);
            }
            new ApiClient(context).loginBySms(params, new LoginCallback(this));
        }
    }

    /**
     * Sends the uid from the WEIXIN lookup with third_platform "0". Unlike submitRegister, it
     * sends no spreader fields.
     */
    private void loginByThirdParty(){
        registerDialog.show();
        HashMap<String, String> params = new HashMap<>();

        params.put("device", "1");
        params.put("third_uid", thirdUid);
        params.put("third_platform", "0");
        params.put("device_id", DeviceUtil.getDeviceId(context));
        params.put("device_id_limit", "0");
        params.put("channel", "vivoMarket");
        params.put("model", DeviceUtil.getModel());
        params.put("system", DeviceUtil.getSystemVersion());

        new ApiClient(context).postUrl(params,
                "https://www.portal.example/API/index.php?r=user/loginByThird", new LoginResponseCallback(this));
    }

    private void beginCountdown() {
        // Starting at 100 with a 1000 ms period gives about 100 ticks. The task first runs at once
        // because the delay is 0.
        countdown = 100;
        // Any earlier timer is cancelled so two countdown tasks never tick at the same time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new Timer();
        CountdownTask task = new CountdownTask(this);
        countDownTimer.schedule(task, 0, 1000);
    }

    /**
     * buildVerifyCode needs at least four characters, or substring throws. onClick calls this only
     * after isPhoneValid passes.
     */
    private void sendVerifyCode() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("telphone", phoneEdit.getText().toString());
        params.put("code", buildVerifyCode());
        codeDialog.show();
        new ApiClient(context).postForResult(params,
                "https://www.portal.example/API/index.php?r=sms/loginVerify", new SmsCallback(this));
    }

    private String getSpreaderType() {
    	if (!StringUtil.isEmpty(AppPreferences.getInstance().getInstallType())) {
    		return AppPreferences.getInstance().getInstallType();
    	} else if(!StringUtil.isEmpty(AppPreferences.getInstance().getShareType())) {
    		return AppPreferences.getInstance().getShareType();
    	} else {
    		return null;
    	}
    }
    
    private String getSpreaderUid() {
    	if (!StringUtil.isEmpty(AppPreferences.getInstance().getInstallUid())) {
    		return AppPreferences.getInstance().getInstallUid();
    	} else if(!StringUtil.isEmpty(AppPreferences.getInstance().getShareUid())) {
    		return AppPreferences.getInstance().getShareUid();
    	} else {
    		return null;
    	}
    }
    
    // Request code signed from the last four digits of the phone number plus 971.
    private String buildVerifyCode() {
        // Example: "13800001234" gives last4 "1234", and 1234 + 971 = 2205, so sign("2205") is
        // sent. Leading zeros vanish through Integer.valueOf, so "0012" gives 983. A non-digit
        // tail throws NumberFormatException.
        String phone = phoneEdit.getText().toString();
        String last4 = phone
                .substring(phone.length() - 4, phone.length());
        return SignUtil.sign("" + (Integer.valueOf(last4) + 971));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code_send:
                if (DeviceUtil.isPhoneValid(phoneEdit.getText().toString())) {
                    sendVerifyCode();
                } else {
                    ToastUtil.showToast(context, R.string.phone_not_correct);
                }
                break;
            case R.id.btn_register:
                submitRegister();
                break;
            case R.id.iv_wx_login:
                // The return skips the WEIXIN request and the break. The agreement check here
                // matches the one in submitRegister.
                if(!agreed){
                    ToastUtil.showToast(context, "您未同意示例应用用户条款和隐私协议");
                    return;
                }
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new WxLoginAuthListener(this));
                break;
            case R.id.ll_privacy:
                // Flips agreed and swaps the check icon to match.
                if (agreed) {
                    agreed = false;
                    checkView.setImageResource(R.drawable.icon_check_normal);
                } else {
                    agreed = true;
                    checkView.setImageResource(R.drawable.icon_check_select);
                }
                break;
            case R.id.tv_agreement:
                IntentNavigator.openWebPage(context, "用户协议", "http://www.portal.example/index.php/Index/mobile/agreement");
                break;
            case R.id.tv_privacy:
                IntentNavigator.openWebPage(context, "隐私政策", "http://www.portal.example/index.php/Index/index/privacy");
                break;
        }
    }

    private void downloadImage(String url) {
        showProgress("下载中......");
        String saveFile = AppConstants.DOWNLOAD_DIR + "/" + System.currentTimeMillis() + ".png";
        FileDownloader.getImpl().create(url).setPath(saveFile).setListener(new AvatarDownloadListener(this, saveFile)).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        checkMarket();
        focusPhoneInput();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its task does not keep running against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Static wrappers that let the callback objects start the countdown or set thirdUid and start
     * the third-party login.
     */
    public static void startCountdown(LoginActivity instance){
        instance.beginCountdown();
    }

    public static void callLoginByThirdParty(LoginActivity instance, String uid){
        instance.thirdUid = uid;
        instance.loginByThirdParty();
    }
}
