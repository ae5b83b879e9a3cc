/*
 * Moves a blacklist response onto UserBlackListActivity's UI thread. Success passes the raw string
 * to BlackListResponseTask, and failure passes only the error message to BlackListErrorTask.
 */
package app.blacklist;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.setting.UserBlackListActivity;

public class BlackListCallback implements ResponseCallback<String> {
   public final UserBlackListActivity activity;
   public BlackListCallback(UserBlackListActivity activity) {this.activity = activity;}

   @Override
   public void onSuccess(String s) {activity.runOnUiThread(new BlackListResponseTask(this,s));}
   @Override
   public void onFailure(String errorCode, String errorMsg) {activity.runOnUiThread(new BlackListErrorTask(this,errorMsg));}
}
