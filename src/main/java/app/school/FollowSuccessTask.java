/*
 * Applies a follow toggle once the server answers 1000. The activity's followState flips, the
 * cached user's school_num moves with it and is stored back, then the detail screen updates its
 * follow display. Other codes show return_info, and parse errors are dropped.
 */
package app.school;

import app.util.ToastUtil;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.school.SchoolDetailActivity;
import com.zallano.mobile.bean.UserInfo;

import org.json.JSONObject;

public class FollowSuccessTask implements Runnable {
   public final FollowCallback callback;
   public final String json;
   public FollowSuccessTask(FollowCallback callback,String json) {this.callback=callback;this.json=json;}

   @Override
   public void run() {
      try {
         JSONObject object = new JSONObject(json);
         if (object.getInt("return_code") == 1000) {
            UserInfo info = YMApplication.getInstance().getUserInfo();
            // The flip depends on the current state. From 1, the state becomes 0 and school_num
            // drops, for example from 5 to 4. From any other value, the state becomes 1 and
            // school_num rises, for example from 5 to 6.
            if (callback.activity.followState == 1) {
               callback.activity.followState = 0;
               info.setSchool_num(info.getSchool_num() - 1);
            }else {
               info.setSchool_num(info.getSchool_num() + 1);
               callback.activity.followState = 1;
            }
            YMApplication.getInstance().setUserInfo(info);
            SchoolDetailActivity.onFollowStateChanged(callback.activity);
         }else {
            ToastUtil.showToast(callback.activity.context,object.getString("return_info"));
         }
      }catch (Exception ignored) {}
   }
}
