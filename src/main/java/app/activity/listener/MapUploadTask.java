/*
 * Runs on the UI thread once the token reply arrives. It uploads the screenshot at the callback's
 * path under its key, and MapUploadHandler receives the outcome.
 */
package app.activity.listener;

import com.qiniu.android.storage.UploadManager;

/**
 * The response body is the upload token for the screenshot key.
 */
public class MapUploadTask implements Runnable {

    public final MapUploadTokenCallback owner;
    public final String response;

    public MapUploadTask(MapUploadTokenCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Created on first use and kept on the activity, so later uploads reuse the same manager.
        if (owner.activity.uploadManager == null) {
            owner.activity.uploadManager = new UploadManager();
        }
        owner.activity.uploadManager.put(owner.path, owner.key, response, new MapUploadHandler(this), null);
    }
}
