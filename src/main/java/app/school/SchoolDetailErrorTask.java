package app.school;

import app.util.ToastUtil;

public class SchoolDetailErrorTask implements Runnable {
   public final SchoolDetailCallback callback;
   public final String message;
   public SchoolDetailErrorTask(SchoolDetailCallback callback,String message) {this.callback = callback;this.message = message;}

   @Override
   public void run() {
      ToastUtil.showToast(callback.activity.context,message);
      // Mirrors the final call in SchoolDetailLoadTask, so the failure path ends the same way.
      callback.activity.scrollView.onRefreshComplete();
   }
}
