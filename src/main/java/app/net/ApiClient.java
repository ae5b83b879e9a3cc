/*
 * Sends the app's form POST requests with OkHttp and hands each reply to a dedicated OkHttp
 * callback, which converts it into a ResponseCallback result. Every request is built by
 * BaseRequest.buildRequest, which adds session and version fields to the caller's map before
 * encoding it. The upload-token and both pay calls also add a timestamp and a signature derived
 * from it. One static ProgressDialog is shared by all instances; postForResult shows it and
 * SimpleReturnCallback hides it. Callbacks that call checkResponse can end the local session.
 */
package app.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.common.WelcomeActivity;
import com.zallano.mobile.bean.SimpleReturn;
import com.zallano.mobile.bean.UserInfo;

import app.util.SignUtil;

import okhttp3.OkHttpClient;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends BaseRequest implements ApiService {

    /**
     * Used to build requests, to read resource strings in the callbacks, to show the progress
     * dialog and to start WelcomeActivity.
     */
    public Context context;
    /**
     * Static and shared by every ApiClient; null means no dialog is currently held.
     */
    public static ProgressDialog progressDialog;
    /**
     * Reassigned by every request method, so it refers only to the client created for the most
     * recent request.
     */
    public OkHttpClient httpClient;

    public ApiClient(Context context) {
        this.context = context;
    }

    @Override
    public void login(Map<String, String> paramsMap, ResponseCallback<String> callback) {
        // The reply goes to LoginCallback, which skips the login-expiry check.
        this.httpClient = new OkHttpClient();
        httpClient.newCall(buildRequest("https://www.app-server.example/API/index.php?r=user/login", paramsMap, context)).enqueue(new LoginCallback(this, callback));
    }

    @Override
    public void postUrl(Map<String, String> paramsMap, String url, ResponseCallback<String> callback) {
        // Posts to any caller-given URL; PostUrlCallback runs the login-expiry check on the reply.
        this.httpClient = new OkHttpClient();
        httpClient.newCall(buildRequest(url, paramsMap, context)).enqueue(new PostUrlCallback(this, callback));
    }


    @Override
    public void qiniuUploadToken(Map<String, String> paramsMap, ResponseCallback<String> callback) {
        // The time is in whole seconds and is sent as accessK. For example, 1234567890 gives
        // timePass "67890".
        String timeStamp = String.valueOf(System.currentTimeMillis()/1000);
        // Writes into the caller's map, so a map reused later still carries accessK and secretK.
        paramsMap.put("accessK", timeStamp);
        // secretK is signed from the last five digits of the timestamp
        String timePass = timeStamp.substring(timeStamp.length() - 5, timeStamp.length());
        paramsMap.put("secretK", SignUtil.sign(timePass));
        this.httpClient = new OkHttpClient();
        httpClient.newCall(buildRequest("https://www.app-server.example/API/qiniu/upload_token.php", paramsMap, context)).enqueue(new QiniuTokenCallback(this, callback));
    }

    @Override
    public void postForResult(Map<String, String> paramsMap, String url, ResponseCallback<SimpleReturn> callback) {
        // The dialog is shown before the request is queued; SimpleReturnCallback hides it on both
        // the failure path and the response path.
        showProgress(context, context.getString(R.string.waiting));
        this.httpClient = new OkHttpClient();
        httpClient.newCall(buildRequest(url, paramsMap, context)).enqueue(new SimpleReturnCallback(this, callback));
    }

    @Override
    public void heartBeat(Map<String, String> paramsMap, ResponseCallback<String> callback) {
        this.httpClient = new OkHttpClient();
        httpClient.newCall(buildRequest("https://www.app-server.example/API/index.php?r=setting/heartBeat", paramsMap, context)).enqueue(new HeartBeatCallback(this, callback));
    }

    @Override
    public void wxPay(Map<String, String> paramsMap, ResponseCallback<String> callback) {
        // Same timestamp and signature steps as qiniuUploadToken, sent to the WeChat pay-token
        // endpoint.
        String timeStamp = String.valueOf(System.currentTimeMillis()/1000);
        paramsMap.put("accessK", timeStamp);
        String timePass = timeStamp.substring(timeStamp.length() - 5, timeStamp.length());
        paramsMap.put("secretK", SignUtil.sign(timePass));
        this.httpClient = new OkHttpClient();
        httpClient.newCall(buildRequest("https://www.app-server.example/API/pay/wxpay/pay_token.php", paramsMap, context)).enqueue(new WxPayCallback(this, callback));
    }

    @Override
    public void loginBySms(Map<String, String> paramsMap, ResponseCallback<String> callback) {
        this.httpClient = new OkHttpClient();
        // The reply goes to SmsLoginCallback, which, like LoginCallback, skips the login-expiry
        // check.
        httpClient.newCall(buildRequest("https://www.app-server.example/API/index.php?r=user/loginBySms", paramsMap, context)).enqueue(
                new SmsLoginCallback(this, callback));
    }

    @Override
    public void alipayPay(Map<String, String> paramsMap, ResponseCallback<String> callback) {
        // Same timestamp and signature steps as qiniuUploadToken, for the Alipay pay-token
        // endpoint.
        String timeStamp = String.valueOf(System.currentTimeMillis()/1000);
        paramsMap.put("accessK", timeStamp);
        String timePass = timeStamp.substring(timeStamp.length() - 5, timeStamp.length());
        paramsMap.put("secretK", SignUtil.sign(timePass));
        this.httpClient = new OkHttpClient();
        httpClient.newCall(buildRequest("https://www.app-server.example/API/pay/alipay/pay_token.php", paramsMap, context)).enqueue(new AlipayCallback(this, callback));
    }

    /**
     * A null or empty message shows nothing. A dialog is created only when none is held, so while
     * one exists its first message is kept and later messages are ignored. Exceptions from show
     * are swallowed.
     */
    public static void showProgress(Context context,String message){
        if(!TextUtils.isEmpty(message)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(message);
            }

            try {
                progressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The finally block clears the field even if dismiss throws, so the next showProgress builds a
     * fresh dialog with the context it is given.
     */
    public static void dismissProgress(){
        if(progressDialog != null){
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            } finally {
                progressDialog = null;
            }
        }
    }

    /**
     * Has the same effect as dismissProgress, which repeats this null check.
     */
    public static void hideProgress(){
        if(progressDialog != null){
            dismissProgress();
        }
    }

    /**
     * Static entry point so callbacks in this package can run the private session check.
     */
    public static void checkResponse(ApiClient apiClient, String responseStr) {
        apiClient.checkLoginExpired(responseStr);
    }

    private void checkLoginExpired(String responseStr) {
        // The full reply text is logged before parsing.
        Log.e("postUrl", "Request data = " + responseStr);
        try {
            // Text that is not JSON, or that lacks an integer return_code, raises JSONException,
            // which is printed and ignored, so no logout happens.
            JSONObject jsonObject = new JSONObject(responseStr);
            int return_code = jsonObject.getInt("return_code");
            // return_code 999 clears the logged-in user and goes back to the welcome screen
            if (return_code == 999) {
                UserInfo userInfo = YMApplication.getInstance().getUserInfo();
                // Acts only while a user is stored. For example, a first reply of
                // {"return_code":999} clears the user and opens WelcomeActivity, and later 999
                // replies do nothing more.
                if (userInfo != null) {
                    YMApplication.getInstance().setUserInfo(null);
                    context.startActivity(new Intent(context, WelcomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
