/*
 * Finishes the role step. On code 1000 it parses user_info, stores the user on the application,
 * and opens circle selection or the main screen depending on the circle id, then closes the role
 * screen; other codes toast the server message, and any exception shows a connection error.
 */
package app.callback.auth;

import android.content.Intent;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.activity.auth.CircleChooseActivity;
import com.zallano.mobile.bean.UserInfo;

import org.json.JSONObject;

public class RoleSuccessTask implements Runnable {
    public final RoleChooseCallback owner;
    public final String json;

    public RoleSuccessTask(RoleChooseCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            int return_code = object.getInt("return_code");
            if (return_code == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                UserInfo userInfo = (UserInfo) JsonUtils.parseJson(data.getString("user_info"), new UserInfo());
                // The id is compared as text: a circle id of 0 gives "0" and leads to circle
                // selection, while 7 gives "7" and opens MainActivity.
                String circle_id = userInfo.getCircle_id() + "";
                YMApplication.getInstance().setUserInfo(userInfo);

                if (circle_id.equals("0")) {
                    owner.activity.startActivity(new Intent(owner.activity.context, CircleChooseActivity.class));
                } else {
                    owner.activity.startActivity(new Intent(owner.activity.context, MainActivity.class));
                }

                // Runs for both destinations, removing the role screen from the back stack.
                owner.activity.finish();
            } else {
                String return_info = object.getString("return_info");
                ToastUtil.showToast(owner.activity.context, return_info);
            }
        } catch (Exception e) {
            ToastUtil.showToast(owner.activity.context, R.string.connect_error);
        }
    }
}
