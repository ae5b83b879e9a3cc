/*
 * Hands the Wx bind response to SettingActivity's UI thread. Success goes to WxBindTask, and
 * failure goes to WxBindErrorTask, which only dismisses the progress indicator.
 */
package app.blacklist;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.setting.SettingActivity;

public class WxBindCallback implements ResponseCallback<String> {
   public final SettingActivity activity;
   public WxBindCallback(SettingActivity activity) {this.activity = activity;}

   @Override
   public void onSuccess(String json) {activity.runOnUiThread(new WxBindTask(this,json));}
   @Override
   public void onFailure(String errorCode, String errorMsg) {activity.runOnUiThread(new WxBindErrorTask(this));}
}
