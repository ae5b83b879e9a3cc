/*
 * Interprets the login response: code 1000 hands the data text to LoginActivity.onLoginResult, and
 * other codes toast the server message.
 */
package app.callback.auth;

import app.util.ToastUtil;

import com.zallano.mobile.activity.auth.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSuccessTask implements Runnable {
    public final LoginCallback owner;
    public final String json;

    public LoginSuccessTask(LoginCallback owner, String json) {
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
            } else {
                String return_info = object.getString("return_info");

                ToastUtil.showToast(owner.activity.context, return_info);
            }
        } catch (JSONException e) {
            // Only JSON errors are caught; they are printed without any message to the user.
            e.printStackTrace();
        }
        // Closes the register dialog after either branch or a caught JSON error.
        owner.activity.registerDialog.dismiss();
    }
}
