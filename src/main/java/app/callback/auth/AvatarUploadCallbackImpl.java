/*
 * Receives a value for the avatar upload and continues on the UI thread: success starts the upload
 * with the returned string, failure shows the error.
 */
package app.callback.auth;

import app.net.ResponseCallback;

import com.zallano.mobile.activity.auth.RegInfoActivity;

public class AvatarUploadCallbackImpl implements ResponseCallback<String> {
    public final RegInfoActivity activity;
    /**
     * Supplied at construction and later passed to the uploader as its second argument; the
     * onFailure parameter of the same name shadows it.
     */
    public final String message;

    public AvatarUploadCallbackImpl(RegInfoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(final String filePath) {
        activity.runOnUiThread(new AvatarUploadTask(this, filePath));
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new AvatarUploadErrorTask(this, message));
    }
}
