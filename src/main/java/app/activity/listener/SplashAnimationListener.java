/*
 * Picks the next screen once the splash animation ends. The choice depends on the splash
 * activity's loaded user info and a market-check preference. The checks run in a fixed order and
 * the first match wins. Start and repeat events are ignored.
 */
package app.activity.listener;

import android.content.Intent;
import android.view.animation.Animation;

import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.activity.auth.CircleChooseActivity;
import com.zallano.mobile.activity.auth.RoleChooseActivity;
import com.zallano.mobile.activity.common.SplashActivity;
import com.zallano.mobile.activity.common.WelcomeActivity;

import app.social.AppPreferences;

public class SplashAnimationListener implements Animation.AnimationListener {

    public final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Order: no user goes to welcome, then market check goes straight to main and skips the
        // role and circle checks. Next, a role of 0 goes to role choice and a circle id of 0 to
        // circle choice. Anything else goes to main. Example: role set, circle id 0 lands on
        // circle choice. CLEAR_TOP on the main intents drops activities above an existing main
        // instance.
        if (activity.userInfo == null) {
            // user not login
            activity.startActivity(new Intent(activity.context,
                    WelcomeActivity.class));
        } else if (AppPreferences.getInstance().isMarketCheck()) {
            // market check
            activity.startActivity(new Intent(activity.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (activity.userInfo.getStudent_role() == 0) {
            //自动登陆成功 且 第一次登陆无身份信息
            activity.startActivity(new Intent(activity.context,
                    RoleChooseActivity.class));
        } else if (activity.userInfo.getCircle_id() == 0) {
            //自动登陆成功 且 学生第一次登陆无圈子信息
            activity.startActivity(new Intent(activity.context,
                    CircleChooseActivity.class));
        } else {
            //自动登陆成功 且 第一次以外
            activity.startActivity(new Intent(activity.context,
                    MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
