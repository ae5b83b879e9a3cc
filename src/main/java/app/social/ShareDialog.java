package app.social;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.util.StringUtil;
import app.util.ToastUtil;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ShareBean;

/**
 * 分享面板：微信好友、朋友圈、复制链接
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    public final ShareBean shareBean;

    public ShareDialog(Activity activity, ShareBean shareBean) {
        super(activity);
        this.activity = activity;
        this.shareBean = shareBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_board);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogCartUp);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        findViewById(R.id.ll_share_weixin).setOnClickListener(this);
        findViewById(R.id.ll_share_pyq).setOnClickListener(this);
        findViewById(R.id.ll_share_copy).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    public void showShareBoard() {
        if (shareBean == null) {
            return;
        }
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share_weixin:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_share_pyq:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_share_copy:
                copyLink();
                break;
        }
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());
        web.setDescription(shareBean.getContent());
        if (StringUtil.isEmpty(shareBean.getImage())) {
            web.setThumb(new UMImage(activity, R.drawable.ic_launcher));
        } else {
            web.setThumb(new UMImage(activity, shareBean.getImage()));
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new ShareResultListener(activity))
                .share();
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share_url", shareBean.getUrl()));
        ToastUtil.showToast(activity, "链接已复制");
    }
}
