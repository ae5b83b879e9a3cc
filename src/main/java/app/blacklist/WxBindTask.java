/*
 * Applies a bind response. Code 1000 sets bindState to 1, refreshes the bind status and shows a
 * success toast; other codes and parse errors show nothing.
 */
package app.blacklist;

import app.util.ToastUtil;

import com.zallano.mobile.activity.setting.SettingActivity;

import org.json.JSONObject;

public class WxBindTask implements Runnable {
   public final WxBindCallback callback;
   public final String json;
   public WxBindTask(WxBindCallback callback,String json) {this.callback = callback;this.json = json;}

   @Override
   public void run() {
      try {
         JSONObject object = new JSONObject(json);
         if (object.getInt("return_code") == 1000) {
            callback.activity.bindState = 1;
            SettingActivity.callRefreshBindStatus(callback.activity);
            ToastUtil.showToast(callback.activity.context,"绑定成功");
         }
      }catch (Exception ignored) {}
      // This sits outside the try, so the progress indicator is dismissed on every outcome.
      callback.activity.dismissProgress();
   }
}
