/*
 * Hands a follow-toggle response to SchoolDetailActivity's UI thread. Success passes the JSON to
 * FollowSuccessTask, and failure shows the error message through FollowErrorTask.
 */
package app.school;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.school.SchoolDetailActivity;

public class FollowCallback implements ResponseCallback<String> {
   public final SchoolDetailActivity activity;
   public FollowCallback(SchoolDetailActivity activity) {this.activity = activity;}

   @Override
   public void onSuccess(String json) {activity.runOnUiThread(new FollowSuccessTask(this,json));}
   @Override
   public void onFailure(String errorCode, String errorMsg) {activity.runOnUiThread(new FollowErrorTask(this,errorMsg));}
}
