/*
 * Follows a file download started from WeixinGuideNewActivity to the given path. On completion it
 * saves the file and opens WeChat's scanner, and on error it toasts. Both paths close the progress
 * indicator.
 */
package app.activity.listener;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.zallano.mobile.activity.common.WeixinGuideNewActivity;

import app.social.FileSaver;
import app.util.ToastUtil;

public class WeixinDownloadCallback extends FileDownloadListener {

    public final WeixinGuideNewActivity activity;
    public final String path;

    public WeixinDownloadCallback(WeixinGuideNewActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void completed(BaseDownloadTask task) {
        // The saved QR code goes into the gallery, then WeChat's scanner is opened.
        FileSaver.save(activity.context, path);
        // The indicator is dismissed before the scanner opens, so it is already gone if the user
        // returns to this screen.
        activity.dismissProgress();
        WeixinGuideNewActivity.jumpToWeixinScanStatic(activity);
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        ToastUtil.showToast(activity.context, "下载失败~");
        activity.dismissProgress();
    }

    /**
     * FileDownloadListener requires the pending, progress, paused and warn callbacks, but here
     * they do nothing, so only completion and error have effects.
     */
    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {}

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {}

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {}

    @Override
    public void warn(BaseDownloadTask task) {}

}
