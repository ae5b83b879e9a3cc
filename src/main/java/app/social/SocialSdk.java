package app.social;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 友盟分享初始化（同意隐私政策之后）
 */
public class SocialSdk {

    public static final String UMENG_APP_KEY = "umeng_app_key";
    public static final String CHANNEL = "vivoMarket";
    public static final String WEIXIN_APP_ID = "weixin_app_id";
    public static final String WEIXIN_APP_SECRET = "weixin_app_secret";

    public static void init(Context context) {
        UMConfigure.init(context.getApplicationContext(), UMENG_APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void initPlatforms() {
        PlatformConfig.setWeixin(WEIXIN_APP_ID, WEIXIN_APP_SECRET);
    }
}
