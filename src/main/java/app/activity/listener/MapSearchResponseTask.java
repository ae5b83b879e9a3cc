package app.activity.listener;

import com.qiniu.android.storage.UploadManager;

/**
 * The response body is the upload token for the screenshot key.
 */
public class MapSearchResponseTask implements Runnable {

    public final MapSearchCallback owner;
    public final String response;

    public MapSearchResponseTask(MapSearchCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (owner.activity.resultHolder == null) {
            owner.activity.resultHolder = new UploadManager();
        }
        owner.activity.resultHolder.put(owner.city, owner.address, response, new MapUploadHandler(this), null);
    }
}
