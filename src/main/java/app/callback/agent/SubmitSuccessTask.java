/*
 * Interprets the withdrawal submit response: code 1000 confirms, returns RESULT_OK to the caller
 * and closes the screen, and other codes toast the server message.
 */
package app.callback.agent;

import android.app.Activity;

import app.util.ToastUtil;

import com.zallano.mobile.R;

import org.json.JSONObject;

public class SubmitSuccessTask implements Runnable {
    public final SubmitCallback owner;
    public final String json;

    public SubmitSuccessTask(SubmitCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            int return_code = object.getInt("return_code");
            if (return_code == 1000) {
                ToastUtil.showToast(owner.activity.context, "提交成功，所填写金额会在1~2个工作日内打入指定账户");

                owner.activity.setResult(Activity.RESULT_OK);
                owner.activity.finish();
            } else {
                String return_info = object.getString("return_info");
                ToastUtil.showToast(owner.activity.context, return_info);
            }
        } catch (Exception e) {
            // Any exception, such as malformed JSON or a missing key, is reported as a connection
            // error.
            ToastUtil.showToast(owner.activity.context, R.string.connect_error);
        }

        // Reached after all three outcomes above, including after finish(), so the progress
        // indicator is hidden.
        owner.activity.dismissProgress();
    }
}
