/*
 * Umeng calls these methods as a WeChat authorization proceeds, and only completion and error act.
 * The bind call receives the uid entry of the returned data map together with a fixed 0.
 */
package app.blacklist;

import app.util.ToastUtil;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zallano.mobile.activity.setting.SettingActivity;

import java.util.Map;

/**
 * 微信授权以后绑定到当前账号
 */
public class WxBindAuthListener implements UMAuthListener {
   public final SettingActivity activity;
   public WxBindAuthListener(SettingActivity activity) {this.activity = activity;}
   @Override
   public void onStart(SHARE_MEDIA platform) {}
   @Override
   public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
      SettingActivity.callBindAccount(activity, data.get("uid"), 0);
   }
   @Override
   public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      ToastUtil.showToast(activity.context, "微信授权失败");
   }
   /**
    * A cancelled authorization shows nothing, unlike an error, which shows a toast.
    */
   @Override
   public void onCancel(SHARE_MEDIA platform, int action) {}
}
