package app.social;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zallano.mobile.bean.CpShare;

/**
 * 分享网页到微信
 */
public class WeChatShareHelper {

    // 朋友圈
    public static final int SCENE_TIMELINE = 1;

    public final Activity activity;

    public WeChatShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareWebpage(int scene, CpShare share, int thumbRes) {
        if (share == null) {
            return;
        }
        UMWeb web = new UMWeb(share.getUrl());
        web.setTitle(share.getTitle());
        web.setDescription(share.getContent());
        web.setThumb(new UMImage(activity, thumbRes));
        new ShareAction(activity)
                .setPlatform(scene == SCENE_TIMELINE ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new ShareResultListener(activity))
                .share();
    }
}
