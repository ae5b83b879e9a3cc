/*
 * Moves a feedback-submission response onto FeedbackActivity's UI thread. A parsed SimpleReturn
 * goes to FeedbackResultTask, which checks its return code, and a failure passes only the error
 * message to FeedbackErrorTask.
 */
package app.blacklist;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.setting.FeedbackActivity;
import com.zallano.mobile.bean.SimpleReturn;

public class FeedbackCallback implements ResponseCallback<SimpleReturn> {
   public final FeedbackActivity activity;
   public FeedbackCallback(FeedbackActivity activity) {this.activity = activity;}

   @Override
   public void onSuccess(SimpleReturn simpleReturn) {activity.runOnUiThread(new FeedbackResultTask(this,simpleReturn));}
   @Override
   public void onFailure(String errorCode, String errorMsg) {activity.runOnUiThread(new FeedbackErrorTask(this,errorMsg));}
}
