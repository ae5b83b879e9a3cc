// Stand-in for the Umeng share SDK (com.umeng.socialize): platform sign-in. getPlatformInfo answers, on the
// main thread, with the WeChat identity that these system properties give (defaults in brackets):
// umeng.weixin.uid [wx_openid_0001] (also as openid), umeng.weixin.unionid [wx_unionid_0001],
// umeng.weixin.name [微信用户], umeng.weixin.iconurl [empty], umeng.weixin.gender [男].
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
        String uid = System.getProperty("umeng.weixin.uid", "wx_openid_0001");
        data.put("uid", uid);
        data.put("openid", uid);
        data.put("unionid", System.getProperty("umeng.weixin.unionid", "wx_unionid_0001"));
        data.put("name", System.getProperty("umeng.weixin.name", "微信用户"));
        data.put("iconurl", System.getProperty("umeng.weixin.iconurl", ""));
        data.put("gender", System.getProperty("umeng.weixin.gender", "男"));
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
