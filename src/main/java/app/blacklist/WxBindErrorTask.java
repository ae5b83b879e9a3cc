/*
 * UI-thread task that dismisses SettingActivity's progress indicator after a bind request fails,
 * with no message shown.
 */
package app.blacklist;

public class WxBindErrorTask implements Runnable {
   public final WxBindCallback callback;
   public WxBindErrorTask(WxBindCallback callback) {this.callback = callback;}

   @Override
   public void run() {
      callback.activity.dismissProgress();
   }
}
