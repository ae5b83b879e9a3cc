/*
 * Handles the end of the avatar upload: it marks the avatar as set, and when the upload returned
 * data it bumps the avatar version and schedules an image reload a second later. The progress
 * dialog is closed whatever the result.
 */
package app.callback.auth;

import android.os.Handler;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.auth.RegInfoActivity;

import app.config.AppConstants;
import app.util.ToastUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class AvatarUploadCallback implements UpCompletionHandler {
    public final AvatarUploadTask owner;

    public AvatarUploadCallback(AvatarUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void complete(String path, ResponseInfo uploadRecord, JSONObject data) {
        RegInfoActivity activity = owner.owner.activity;
        // Set before the result is checked, so a failed upload also marks the avatar as set.
        activity.avatarSet = 1;
        if (data != null) {
            // Milliseconds divided by 1000 give whole seconds, e.g. 5,999 ms becomes 5, then cast
            // to int.
            AppConstants.avatarVersion = (int) (System.currentTimeMillis() / 1000);

            // 延迟一秒后刷新头像
            new Handler().postDelayed(new AvatarRefreshTask(this), 1000);

            ToastUtil.showToast(activity.context, R.string.avatar_upload_success);
        } else {
            ToastUtil.showToast(activity.context, R.string.avatar_upload_failure);
        }
        activity.progressDialog.dismiss();
    }
}
