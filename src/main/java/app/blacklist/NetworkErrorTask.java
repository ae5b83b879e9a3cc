/*
 * UI-thread task posted by SettingCallback on failure; it shows a fixed network-check toast and
 * ignores the error details.
 */
package app.blacklist;

import app.util.ToastUtil;

public class NetworkErrorTask implements Runnable {
   public final SettingCallback parent;
   public NetworkErrorTask(SettingCallback parent) {this.parent = parent;}

   @Override
   public void run() {
      ToastUtil.showToast(parent.activity.context,"请检查网络连接");
   }
}
