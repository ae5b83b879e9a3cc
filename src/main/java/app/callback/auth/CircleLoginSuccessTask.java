/*
 * Completes login after a circle is chosen. On code 1000 it parses user_info from the nested data,
 * stores the user on the application, opens MainActivity and closes this screen; other codes toast
 * the server message.
 */
package app.callback.auth;

import android.content.Intent;

import app.util.JsonUtils;
import app.util.ToastUtil;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.bean.UserInfo;

import org.json.JSONObject;

public class CircleLoginSuccessTask implements Runnable {
    public final CircleChooseCallback owner;
    public final String json;

    public CircleLoginSuccessTask(CircleChooseCallback owner, String json) {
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
                // data is read as text and parsed again before user_info is extracted from it.
                UserInfo userInfo = (UserInfo) JsonUtils.parseJson(data.getString("user_info"), new UserInfo());
                YMApplication.getInstance().setUserInfo(userInfo);

                owner.activity.startActivity(new Intent(owner.activity.context, MainActivity.class));
                // finish() removes the choice screen, so Back from the main screen does not return
                // to it.
                owner.activity.finish();
            } else {
                String return_info = object.getString("return_info");
                ToastUtil.showToast(owner.activity.context, return_info);
            }
        } catch (Exception e) {
            // Any exception, including malformed JSON or a missing key, is reported as a
            // connection error.
            ToastUtil.showToast(owner.activity.context, R.string.connect_error);
        }
    }
}
