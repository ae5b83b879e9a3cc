/*
 * Tracks a file download started from the login screen: on completion it saves the downloaded file
 * at filePath through FileSaver, on error it toasts the cause, and both end by hiding the progress
 * indicator.
 */
package app.callback.auth;

import app.social.FileSaver;
import app.util.ToastUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import com.zallano.mobile.activity.auth.LoginActivity;

/**
 * Only the error and completed overrides act. Every other override is empty.
 */
public class AvatarDownloadListener extends FileDownloadListener {
    public final LoginActivity activity;
    /**
     * Path of the downloaded file, passed to FileSaver once the download completes.
     */
    public final String filePath;

    public AvatarDownloadListener(LoginActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void blockComplete(BaseDownloadTask task) {

    }

    @Override
    public void connected(BaseDownloadTask task, String cause, boolean fromDisk, int offsetInBytes, int totalInBytes) {

    }

    @Override
    public void paused(BaseDownloadTask task, int offsetInBytes, int totalInBytes) {

    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        // The exception message is concatenated, so a cause with no message shows the text "null".
        ToastUtil.showToast(activity.context, "下载失败~ = " + e.getMessage());
        activity.dismissProgress();
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable e, int realOffset, int totalOffset) {

    }

    @Override
    public void completed(BaseDownloadTask task) {
        // Saving runs before the progress indicator is hidden, so the indicator stays up until the
        // save call returns.
        FileSaver.save(activity.context, filePath);

        activity.dismissProgress();
    }

    @Override
    public void pending(BaseDownloadTask task, int offsetInBytes, int totalInBytes) {

    }

    @Override
    public void progress(BaseDownloadTask task, int offsetInBytes, int totalInBytes) {

    }

    @Override
    public void warn(BaseDownloadTask task) {

    }
}
