// Stand-in for the Umeng common SDK (com.umeng.commonsdk): starts Umeng with the app key and channel;
// there is no Umeng service to report to, so nothing is kept.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
