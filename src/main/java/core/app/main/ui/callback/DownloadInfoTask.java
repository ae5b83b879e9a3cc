/*
 * Checks the reply on the UI thread. return_code 1000 calls
 * PersonalAssistActivity.launchWechatScan with the screen, and any other code toasts return_info.
 */
package core.app.main.ui.callback;

import app.util.ToastUtil;

import com.zallano.mobile.activity.my.PersonalAssistActivity;

import org.json.JSONObject;

/**
 * After the server has counted the download, WeChat's scanner is opened.
 */
public class DownloadInfoTask implements Runnable {
    public final DownloadInfoCallback callback;
    public final String json;

    public DownloadInfoTask(DownloadInfoCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                PersonalAssistActivity.launchWechatScan(callback.activity);
            } else {
                ToastUtil.showToast(callback.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This call sits outside the try, so the progress is dismissed on success, on an error
        // code and when the body fails to parse.
        callback.activity.dismissProgress();
    }
}
