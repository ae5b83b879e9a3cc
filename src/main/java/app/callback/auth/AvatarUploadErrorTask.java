package app.callback.auth;

import app.util.ToastUtil;

/**
 * Shows the failure message when no filePath could be obtained, and closes the progress dialog.
 */
public class AvatarUploadErrorTask implements Runnable {
    public final AvatarUploadCallbackImpl owner;
    public final String message;

    public AvatarUploadErrorTask(AvatarUploadCallbackImpl owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
        owner.activity.progressDialog.dismiss();
    }
}
