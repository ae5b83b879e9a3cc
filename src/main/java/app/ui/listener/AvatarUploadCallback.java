/*
 * One object serves both stages of the avatar change. It is first the callback for the upload
 * token request, then the completion handler passed to the upload, so key carries through both
 * stages unchanged.
 */
package app.ui.listener;

import app.config.AppConstants;
import app.net.ResponseCallback;
import app.util.ImageUrls;
import app.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zallano.mobile.R;
import com.zallano.mobile.activity.my.ProfileUpdateActivity;

import org.json.JSONObject;

/**
 * The upload token answer starts the upload of avatarPath under key; the upload result reloads the
 * avatar. The progress dialog closes whatever the outcome.
 */
public class AvatarUploadCallback implements ResponseCallback<String>, UpCompletionHandler {
    public final ProfileUpdateActivity activity;
    public final String key;
    /**
     * Created on the first token and kept, so repeated token answers reuse the same upload
     * manager.
     */
    public UploadManager uploader;

    public AvatarUploadCallback(ProfileUpdateActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess(String token) {
        if (uploader == null) {
            uploader = new UploadManager();
        }
        uploader.put(activity.avatarPath, key, token, this, null);
    }

    @Override
    public void onFailure(String code, String message) {
        // A failed token request never starts an upload; ProfileUpdateErrorTask shows the message
        // on the UI thread.
        activity.runOnUiThread(new ProfileUpdateErrorTask(activity, message));
    }

    @Override
    public void complete(String path, ResponseInfo info, JSONObject response) {
        activity.dismissProgress();
        // A null response body is treated as failure, whatever info reports.
        if (response != null) {
            // Stamp in whole seconds, so the versioned avatar url changes.
            AppConstants.avatarVersion = (int) (System.currentTimeMillis() / 1000);
            // The avatar is reloaded from the versioned url for the user's uid, not from the local
            // file.
            Glide.with(activity.mContext).load(ImageUrls.getAvatarUrlVersioned(activity.userInfo.getUid())).into(activity.avatarView);
            ToastUtil.showToast(activity.mContext, R.string.avatar_upload_success);
        } else {
            ToastUtil.showToast(activity.mContext, R.string.avatar_upload_failure);
        }
    }
}
