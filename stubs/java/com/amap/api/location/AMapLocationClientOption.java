// Stand-in for the AMap location SDK (com.amap.api.location): one fix or a fix every interval.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    boolean onceLocation;
    long interval = 2000;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }
}
