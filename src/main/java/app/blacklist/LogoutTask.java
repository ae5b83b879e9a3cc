/*
 * UI-thread task run after a logout request succeeds. It clears the stored user info, sets
 * SplashActivity's static logout flag, then starts SplashActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package app.blacklist;

import android.content.Intent;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.common.SplashActivity;

public class LogoutTask implements Runnable {
   public final SettingCallback parent;
   public LogoutTask(SettingCallback parent) {this.parent = parent;}

   @Override
   public void run() {
      YMApplication.getInstance().setUserInfo(null);
      SplashActivity.logout = true;
      parent.activity.startActivity(new Intent(parent.activity.context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
   }
}
