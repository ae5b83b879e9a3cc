/*
 * Click handler that submits the feedback form through FeedbackActivity's static
 * callSubmitFeedback, ignoring which view was clicked.
 */
package app.blacklist;

import com.zallano.mobile.activity.setting.FeedbackActivity;

public class FeedbackClickListener implements android.view.View.OnClickListener {
   public final FeedbackActivity activity;
   public FeedbackClickListener(FeedbackActivity activity) {this.activity = activity;}

   @Override
   public void onClick(android.view.View view) {FeedbackActivity.callSubmitFeedback(activity);
   }
}
