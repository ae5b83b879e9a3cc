// Stand-in for the Umeng share SDK (com.umeng.socialize): takes the WeChat app id and secret; there is no
// WeChat to sign in with them, so nothing is kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
