// Stand-in for the Umeng share SDK (com.umeng.socialize): shares a web page to a platform. There is no
// WeChat to hand it to: a page with a URL counts as shared (onStart, then onResult), one without fails
// (onError), on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    final Activity activity;
    SHARE_MEDIA platform;
    UMWeb web;
    UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onStart(platform);
                if (web == null || TextUtils.isEmpty(web.toUrl())) {
                    listener.onError(platform, new IllegalArgumentException("分享内容为空"));
                } else {
                    listener.onResult(platform);
                }
            }
        });
    }
}
