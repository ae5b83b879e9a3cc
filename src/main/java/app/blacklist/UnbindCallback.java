/*
 * Hands the unbind response to SettingActivity's UI thread. Success goes to UnbindTask and failure
 * to UnbindErrorTask, and both dismiss the activity's progress indicator.
 */
package app.blacklist;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.setting.SettingActivity;

public class UnbindCallback implements ResponseCallback<String> {
   public final SettingActivity activity;
   public UnbindCallback(SettingActivity activity) {this.activity = activity;}

   @Override
   public void onSuccess(String json) {activity.runOnUiThread(new UnbindTask(this,json));}
   @Override
   public void onFailure(String errorCode, String errorMsg) {activity.runOnUiThread(new UnbindErrorTask(this));}
}
