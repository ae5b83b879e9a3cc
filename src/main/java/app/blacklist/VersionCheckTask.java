/*
 * Reads the version-check JSON and decides whether to offer an update. The data field holds a
 * nested JSON string that is parsed again before its android_update entry is mapped to
 * VersionInfo. A non-1000 code or any parse error ends silently.
 */
package app.blacklist;

import app.util.AppUtil;
import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.activity.setting.SettingActivity;
import com.zallano.mobile.bean.VersionInfo;

import org.json.JSONObject;

public class VersionCheckTask implements Runnable {
   public final VersionCallback callback;
   public final String json;
   public VersionCheckTask(VersionCallback callback,String json) {this.callback = callback;this.json = json;}

   @Override
   public void run() {
      try {
         JSONObject object = new JSONObject(json);
         if (object.getInt("return_code") == 1000) {
            JSONObject data = new JSONObject(object.getString("data"));
            VersionInfo info = (VersionInfo) JsonUtils.parseJson(data.getString("android_update"),new VersionInfo());
            // Compares integer version codes. With installed code 12 and version_latest 13, the
            // update dialog opens; at 13 or above, the already-latest toast shows instead.
            if (AppUtil.getVersionCode(callback.activity.context) < info.getVersion_latest()) {
               SettingActivity.callShowUpdateDialog(callback.activity,info);
            }else {
               ToastUtil.showToast(callback.activity.context,"已经是最新版本");
            }
         }
      }catch (Exception ignored) {}
   }
}
