/*
 * Hands an account response to WxBindCheckTask on SettingActivity's UI thread. A failed request is
 * ignored, so bindState keeps its previous value.
 */
package app.blacklist;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.setting.SettingActivity;

public class SettingAccountCallback implements ResponseCallback<String> {
   public final SettingActivity activity;
   public SettingAccountCallback(SettingActivity activity) {this.activity = activity;}

   @Override
   public void onSuccess(String json) {activity.runOnUiThread(new WxBindCheckTask(this,json));}
   @Override
   public void onFailure(String errorCode, String errorMsg) {}
}
