/*
 * Hands the school detail response to SchoolDetailActivity's UI thread. Success goes to
 * SchoolDetailLoadTask and failure to SchoolDetailErrorTask, and both end the scroll view's
 * pull-to-refresh.
 */
package app.school;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.school.SchoolDetailActivity;

public class SchoolDetailCallback implements ResponseCallback<String> {
   public final SchoolDetailActivity activity;
   public SchoolDetailCallback(SchoolDetailActivity activity) {this.activity = activity;}

   @Override
   public void onSuccess(String json) {activity.runOnUiThread(new SchoolDetailLoadTask(this,json));}

   @Override
   public void onFailure(String errorCode, String errorMsg) {activity.runOnUiThread(new SchoolDetailErrorTask(this,errorMsg));
   }
}
