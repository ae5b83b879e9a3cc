/*
 * Forwards a location fix to RegInfoActivity.onLocationReceived only when it is non-null and its
 * error code is 0; failed fixes are dropped without notice.
 */
package app.callback.auth;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zallano.mobile.activity.auth.RegInfoActivity;

/**
 * 定位监听
 */
public class LocationListener implements AMapLocationListener {
    public final RegInfoActivity activity;

    public LocationListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null)
            return;
        if (aMapLocation.getErrorCode() == 0) {
            RegInfoActivity.onLocationReceived(activity, aMapLocation);
        }
    }
}
