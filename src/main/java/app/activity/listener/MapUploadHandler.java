package app.activity.listener;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zallano.mobile.activity.common.MapChooseActivity;

import org.json.JSONObject;

/**
 * On success the uploaded key becomes the returned image; the place is returned either way.
 */
public class MapUploadHandler implements UpCompletionHandler {

    public final MapUploadTask owner;

    public MapUploadHandler(MapUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (response != null) {
            MapChooseActivity.setImagePath(owner.owner.activity, key);
        }
        MapChooseActivity.invokeReturnResult(owner.owner.activity);
    }
}
