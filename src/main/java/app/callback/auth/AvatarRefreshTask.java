/*
 * Reloads the avatar image into RegInfoActivity's avatarView with Glide, reaching the activity
 * through the upload callback, upload task and response-callback chain.
 */
package app.callback.auth;

import app.util.ImageUrls;

import com.bumptech.glide.Glide;

public class AvatarRefreshTask implements Runnable {
    public final AvatarUploadCallback callback;

    public AvatarRefreshTask(AvatarUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String avatar = ImageUrls.getAvatarUrlVersioned(callback.owner.owner.activity.userInfo.getUid());
            // Any exception here is caught and ignored, so a failed reload leaves the old image in
            // place.
            Glide.with(callback.owner.owner.activity.context).load(avatar).into(callback.owner.owner.activity.avatarView);
        } catch (Exception e) {

        }
    }
}
