/*
 * Interprets the third-party login response. Code 1000 completes login through
 * LoginActivity.onLoginResult, code 992 opens the bind screen for the activity's thirdUid, and any
 * other code toasts the server message.
 */
package app.callback.auth;

import android.content.Intent;

import app.util.ToastUtil;

import com.zallano.mobile.activity.auth.LoginActivity;
import com.zallano.mobile.activity.auth.LoginBindActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultTask implements Runnable {
    public final LoginResponseCallback owner;
    public final String json;

    public LoginResultTask(LoginResponseCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            int return_code = object.getInt("return_code");
            if (return_code == 1000) {
                LoginActivity.onLoginResult(owner.activity, object.getString("data"));
            } else if (return_code == 992) {
                // third_platform is always sent as 0 here, whatever platform the login came from.
                owner.activity.startActivity(new Intent(owner.activity.context, LoginBindActivity.class)
                        .putExtra("third_uid", owner.activity.thirdUid)
                        .putExtra("third_platform", 0));
            } else {
                ToastUtil.showToast(owner.activity.context, object.getString("return_info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached after every branch and after a caught JSON error, so the register dialog closes
        // even while the bind screen opens.
        owner.activity.registerDialog.dismiss();
    }
}
