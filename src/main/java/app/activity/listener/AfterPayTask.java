/*
 * Parses a reply on the UI thread. With return_code 1000, the user_info inside data becomes the
 * application's current user. Any other code toasts return_info instead.
 */
package app.activity.listener;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.UserInfo;

import org.json.JSONObject;

import app.util.JsonUtils;
import app.util.ToastUtil;

public class AfterPayTask implements Runnable {

    public final AfterPayCallback owner;
    public final String json;

    public AfterPayTask(AfterPayCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject allObject = new JSONObject(json);
            if (allObject.getInt("return_code") == 1000) {
                JSONObject dataObject = new JSONObject(allObject.getString("data"));
                UserInfo userInfo = (UserInfo) JsonUtils.parseJson(dataObject.getString("user_info"), new UserInfo());
                // A null parse result leaves the stored user as it was.
                if (userInfo != null) {
                    YMApplication.getInstance().setUserInfo(userInfo);
                }
            } else {
                ToastUtil.showToast(owner.activity.context, allObject.getString("return_info"));
            }
        } catch (Exception e) {
            // malformed responses are ignored
        }
        // This sits after the try block, so the progress indicator closes on success, on an error
        // code and when parsing throws.
        owner.activity.dismissProgress();
    }
}
