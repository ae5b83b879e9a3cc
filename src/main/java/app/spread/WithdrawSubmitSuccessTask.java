/*
 * Handles the submit response on the UI thread. On return_code 1000 it shows a fixed toast, sets
 * RESULT_OK for the calling activity and finishes; other codes toast return_info and keep the
 * screen open.
 */
package app.spread;

import android.app.Activity;

import app.util.ToastUtil;

import org.json.JSONObject;

public class WithdrawSubmitSuccessTask implements Runnable {
    public final WithdrawSubmitCallback callback;
    public final String responseJson;

    public WithdrawSubmitSuccessTask(WithdrawSubmitCallback callback, String responseJson) {
        this.callback = callback;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(responseJson);
            if (obj.getInt("return_code") == 1000) {
                ToastUtil.showToast(callback.activity.context,
                        "提交成功，所填写金额会在1~2个工作日内打入指定账户");
                callback.activity.setResult(Activity.RESULT_OK);
                callback.activity.finish();
            } else {
                ToastUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignore) {}
        // Runs on every path, including a swallowed parse error, so the submit's progress
        // indicator is dismissed after any response.
        callback.activity.dismissProgress();
    }
}
