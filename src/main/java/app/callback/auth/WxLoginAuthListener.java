/*
 * During WeChat login through Umeng, completion passes the uid from the returned data map to
 * LoginActivity.callLoginByThirdParty. An error shows a toast, while start and cancel leave the
 * login screen as it is.
 */
package app.callback.auth;

import app.util.ToastUtil;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zallano.mobile.activity.auth.LoginActivity;

import java.util.Map;

/**
 * 微信授权登录的回调，拿到微信的uid后走第三方登录
 */
public class WxLoginAuthListener implements UMAuthListener {
    public final LoginActivity activity;

    public WxLoginAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // If the map has no uid entry, Map.get yields null and that null is passed on to the login
        // call.
        LoginActivity.callLoginByThirdParty(activity, data.get("uid"));
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtil.showToast(activity.context, "微信授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
