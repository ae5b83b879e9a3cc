/*
 * Hands the version-check response to VersionCheckTask on SettingActivity's UI thread; a failed
 * request is dropped with no message.
 */
package app.blacklist;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.setting.SettingActivity;

public class VersionCallback implements ResponseCallback<String> {
   public final SettingActivity activity;
   public VersionCallback(SettingActivity activity) {this.activity = activity;}

   @Override
   public void onSuccess(String json) {activity.runOnUiThread(new VersionCheckTask(this,json));}
   @Override
   public void onFailure(String errorCode, String errorMsg) {}
}
