/*
 * UI-thread task that reports the outcome of a feedback submission.
 */
package app.blacklist;

import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.SimpleReturn;

public class FeedbackResultTask implements Runnable {
   public final FeedbackCallback callback;
   public final SimpleReturn result;
   public FeedbackResultTask(FeedbackCallback callback,SimpleReturn result) {this.callback = callback;this.result = result;}

   @Override
   public void run() {
      // Code 1000 counts as success: the fixed success string is shown and the activity finishes.
      // Any other code shows the server's return_info and keeps the screen open.
      if (result.getReturn_code() == 1000) {
         ToastUtil.showToast(callback.activity.context,R.string.feedback_success);
         callback.activity.finish();
      }else {
         ToastUtil.showToast(callback.activity.context,result.getReturn_info());
      }
   }
}
