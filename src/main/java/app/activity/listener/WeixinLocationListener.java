/*
 * Passes a location fix to WeixinGuideNewActivity.onLocationResult. A null result, or any result
 * whose error code is nonzero, is dropped, so the activity only receives successful fixes.
 */
package app.activity.listener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zallano.mobile.activity.common.WeixinGuideNewActivity;

public class WeixinLocationListener implements AMapLocationListener {

    public final WeixinGuideNewActivity activity;

    public WeixinLocationListener(WeixinGuideNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null)
            return;
        if (aMapLocation.getErrorCode() == 0) {
            WeixinGuideNewActivity.onLocationResult(activity, aMapLocation);
        }
    }
}
