/*
 * Runs on the UI thread when the upload-token request fails. It toasts the failure message and
 * then lets MapChooseActivity return its result without starting any upload.
 */
package app.activity.listener;

import com.zallano.mobile.activity.common.MapChooseActivity;

import app.util.ToastUtil;

public class MapUploadTokenErrorTask implements Runnable {

    public final MapUploadTokenCallback owner;
    public final String message;

    public MapUploadTokenErrorTask(MapUploadTokenCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(owner.activity.context, message);
        // Without a token the place is returned without its map image.
        MapChooseActivity.invokeReturnResult(owner.activity);
    }
}
