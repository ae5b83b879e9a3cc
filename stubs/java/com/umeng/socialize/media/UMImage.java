// Stand-in for the Umeng share SDK (com.umeng.socialize): an image to share, from a drawable or a URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final int resId;
    final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }
}
