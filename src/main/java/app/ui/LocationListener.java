package app.ui;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zallano.mobile.activity.MainActivity;

/**
 * 首页定位监听
 */
public class LocationListener implements AMapLocationListener {
    public final MainActivity activity;

    public LocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null)
            return;
        if (aMapLocation.getErrorCode() == 0) {
            MainActivity.dispatchLocation(activity, aMapLocation);
        }
    }
}
