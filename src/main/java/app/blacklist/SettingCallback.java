/*
 * Handles the logout request's response. Any success, whatever the JSON holds, runs LogoutTask on
 * the UI thread, and any failure runs NetworkErrorTask.
 */
package app.blacklist;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.setting.SettingActivity;

public class SettingCallback implements ResponseCallback<String> {
   public final SettingActivity activity;
   public SettingCallback(SettingActivity activity) {this.activity = activity;}

   @Override
   public void onSuccess(String json) {activity.runOnUiThread(new LogoutTask(this));}
   @Override
   public void onFailure(String errorCode, String errorMsg) {activity.runOnUiThread(new NetworkErrorTask(this));}
}
