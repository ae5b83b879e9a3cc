package app.callback.auth;

import app.util.ToastUtil;

/**
 * Shows the failure message when no filePath could be obtained.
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
        ToastUtil.show(owner.activity.context, message);
    }
}
