/*
 * UI-thread task that only dismisses SettingActivity's progress indicator after an unbind request
 * fails.
 */
package app.blacklist;

public class UnbindErrorTask implements Runnable {
   public final UnbindCallback callback;
   public UnbindErrorTask(UnbindCallback callback) {this.callback = callback;}

   @Override
   public void run() {callback.activity.dismissProgress();}
}
