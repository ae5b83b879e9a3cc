/*
 * Starts the avatar upload with the uploader stored on the activity, passing the activity's
 * avatarPath, the owner's message and filePath; AvatarUploadCallback handles the result.
 */
package app.callback.auth;

import com.zallano.mobile.activity.auth.RegInfoActivity;

import com.qiniu.android.storage.UploadManager;

public class AvatarUploadTask implements Runnable {
    public final AvatarUploadCallbackImpl owner;
    public final String filePath;

    public AvatarUploadTask(AvatarUploadCallbackImpl owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        if (owner.activity.uploader == null) {
            // Created once and kept on the activity, so later uploads reuse it.
            owner.activity.uploader = new UploadManager();
        }
        owner.activity.uploader.put(owner.activity.avatarPath, owner.message, filePath, new AvatarUploadCallback(this), null);
    }
}
