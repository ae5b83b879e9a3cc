/*
 * Saves a map screenshot as a PNG in the app cache directory and reports the outcome to the map
 * chooser. A written file goes to the upload step. A failed compress or an unopenable path goes to
 * the return-result step. Only the two-argument callback does any work.
 */
package app.activity.listener;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.zallano.mobile.activity.common.MapChooseActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.config.AppConstants;

public class MapScreenShotListener implements AMap.OnMapScreenShotListener {

    public final MapChooseActivity activity;

    public MapScreenShotListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        // A null bitmap returns without calling either activity step.
        if (null == bitmap) {
            return;
        }

        try {
            // The name uses a second-resolution timestamp, map_ plus 14 digits plus .png, so two
            // shots within one second share one path.
            String path = AppConstants.CACHE_DIR + "/map_" + sdf.format(new Date()) + ".png";
            FileOutputStream fos = new FileOutputStream(path);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            try {
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Flush and close failures are only printed, so the branch below depends only on the
            // compress result.
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (compressed)
                MapChooseActivity.invokeUploadImage(activity, path);
            else
                MapChooseActivity.invokeReturnResult(activity);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MapChooseActivity.invokeReturnResult(activity);
        }

    }

}
