/*
 * Derives SettingActivity's bindState from the account JSON and refreshes the bind status display.
 * The data field holds a nested JSON string that is parsed again before its account entry is
 * mapped to UserAccount. A non-1000 code or any parse error leaves bindState unchanged.
 */
package app.blacklist;

import app.util.JsonUtils;
import app.util.StringUtil;

import com.zallano.mobile.activity.setting.SettingActivity;
import com.zallano.mobile.bean.UserAccount;

import org.json.JSONObject;

public class WxBindCheckTask implements Runnable {
   public final SettingAccountCallback callback;
   public final String json;
   public WxBindCheckTask(SettingAccountCallback callback,String json) {this.callback = callback;this.json = json;}

   @Override
   public void run() {
      try {
         JSONObject object = new JSONObject(json);
         if (object.getInt("return_code") == 1000) {
            JSONObject data = new JSONObject(object.getString("data"));
            UserAccount account = (UserAccount) JsonUtils.parseJson(data.getString("account"),new UserAccount());
            // A wx_uid that StringUtil.isEmpty accepts means state 0; any other value means state
            // 1.
            if (StringUtil.isEmpty(account.getWx_uid())) {
               callback.activity.bindState=0;
            }else {
               callback.activity.bindState=1;
            }
            SettingActivity.callRefreshBindStatus(callback.activity);
         }
      }catch (Exception ignored) {}
   }
}
