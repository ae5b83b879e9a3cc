/*
 * Applies an unbind response: return code 1000 sets bindState to 0 and refreshes the bind status
 * display.
 */
package app.blacklist;

import com.zallano.mobile.activity.setting.SettingActivity;

import org.json.JSONObject;

public class UnbindTask implements Runnable {
   public final UnbindCallback callback;
   public final String json;
   public UnbindTask(UnbindCallback callback,String json) {this.callback=callback;this.json=json;}

   @Override
   public void run() {
      try {
         JSONObject object = new JSONObject(json);
         if (object.getInt("return_code") == 1000) {
            callback.activity.bindState=0;
            SettingActivity.callRefreshBindStatus(callback.activity);
         }
      }catch (Exception ignored) {}
      // This runs after the try block, so the progress indicator is dismissed even for another
      // code or unparsable JSON.
      callback.activity.dismissProgress();
   }
}
