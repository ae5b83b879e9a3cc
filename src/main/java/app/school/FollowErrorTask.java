/*
 * UI-thread task that shows the failure message of a follow request as a toast on the school
 * detail screen.
 */
package app.school;

import app.util.ToastUtil;

public class FollowErrorTask implements Runnable {
   public final FollowCallback callback;
   public final String message;
   public FollowErrorTask(FollowCallback callback,String message) {this.callback = callback;this.message = message;}

   @Override
   public void run() {
      ToastUtil.showToast(callback.activity.context,message);
   }
}
