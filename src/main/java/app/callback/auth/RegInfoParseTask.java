/*
 * Parses the registration-info response on the UI thread. On return_code 1000 it reads user_info
 * from the data string and stores the parsed user in the application. It then opens the next
 * screen through startForumPublishFrom and finishes this activity. Parse exceptions show a retry
 * toast.
 */
package app.callback.auth;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.auth.RegInfoActivity;
import com.zallano.mobile.bean.UserInfo;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class RegInfoParseTask implements Runnable {

    public final RegInfoCallback owner;
    public final String json;

    public RegInfoParseTask(RegInfoCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject allObject = new JSONObject(json);
            // Any other code does nothing here: no toast and no navigation.
            if (allObject.getInt("return_code") == 1000) {
                JSONObject dataJson = new JSONObject(allObject.getString("data"));
                UserInfo userInfo = (UserInfo) JsonUtils.parseJson(dataJson.getString("user_info"), new UserInfo());
                // A null parse result stores nothing and keeps the user on this screen with a
                // retry toast.
                if (userInfo == null) {
                    ToastUtil.showToast(owner.activity.context, "提交失败，请重试");
                } else {
                    YMApplication.getInstance().setUserInfo(userInfo);
                    RegInfoActivity.startForumPublishFrom(owner.activity);
                    owner.activity.finish();
                }
            }
        } catch (Exception e) {
            ToastUtil.showToast(owner.activity.context, "信息更新失败，请重试");
        }
    }
}
