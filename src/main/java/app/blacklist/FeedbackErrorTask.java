/*
 * UI-thread task, posted by FeedbackCallback on failure, that shows the error message as a toast.
 */
package app.blacklist;

import app.util.ToastUtil;

public class FeedbackErrorTask implements Runnable {
   public final FeedbackCallback callback;
   public final String message;
   public FeedbackErrorTask(FeedbackCallback callback,String message) {this.callback = callback;this.message = message;}

   @Override
   public void run() {
      ToastUtil.showToast(callback.activity.context,message);
   }
}
