// Stand-in for the Umeng share SDK (com.umeng.socialize): platform sign-in. getPlatformInfo answers, on the
// main thread, with the WeChat identity under the key "uid" that the system property umeng.weixin.uid gives
// (default wx_openid_0001).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("uid", System.getProperty("umeng.weixin.uid", "wx_openid_0001"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            }
        });
    }

    /** The sign-in and share above answer without another activity, so no result is waiting here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
