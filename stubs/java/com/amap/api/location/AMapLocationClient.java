// Stand-in for the AMap location SDK (com.amap.api.location): the device's position is a setting. After
// startLocation() the listener gets, on the main thread, the fix that these system properties give
// (defaults in brackets): amap.latitude [31.230416], amap.longitude [121.473701], amap.city [上海市],
// amap.cityCode [021], amap.adCode [310101] (黄浦区); amap.errorCode [0] other than 0 gives a failed fix with
// amap.errorInfo [定位失败]. Once, or every 2 s until stopLocation() when the option is not once-only.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class AMapLocationClient {

    final Handler handler = new Handler(Looper.getMainLooper());
    AMapLocationListener listener;
    AMapLocationClientOption option = new AMapLocationClientOption();
    boolean started;
    final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(currentFix());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation currentFix() {
        AMapLocation fix = new AMapLocation("lbs");
        fix.errorCode = Integer.parseInt(System.getProperty("amap.errorCode", "0"));
        if (fix.errorCode != 0) {
            // A failed fix carries only the error, as the SDK's does.
            fix.errorInfo = System.getProperty("amap.errorInfo", "定位失败");
            return fix;
        }
        fix.setLatitude(Double.parseDouble(System.getProperty("amap.latitude", "31.230416")));
        fix.setLongitude(Double.parseDouble(System.getProperty("amap.longitude", "121.473701")));
        fix.setAccuracy(30f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        fix.city = System.getProperty("amap.city", "上海市");
        fix.cityCode = System.getProperty("amap.cityCode", "021");
        fix.adCode = System.getProperty("amap.adCode", "310101");
        return fix;
    }
}
