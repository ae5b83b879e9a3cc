/*
 * FileDownloader listener for writing a file to filePath for PersonalAssistActivity. completed
 * hands the file to FileSaver.save and then dismisses the activity's progress. error shows a
 * failure toast and dismisses the progress as well. As a result, the progress started for the
 * download is cleared on either ending.
 */
package core.app.main.ui.callback;

import app.social.FileSaver;
import app.util.ToastUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.zallano.mobile.activity.my.PersonalAssistActivity;

/**
 * Only the error and completed overrides act. Every other override is empty.
 */
public class DownloadListener extends FileDownloadListener {
    /**
     * Screen that supplies the context for the toast and for FileSaver, and whose progress is
     * dismissed.
     */
    public final PersonalAssistActivity activity;
    /**
     * Path supplied by the caller. completed passes it unchanged to FileSaver.save.
     */
    public final String filePath;

    public DownloadListener(PersonalAssistActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    /**
     * pending, connected, progress, blockComplete, retry, paused and warn are required by
     * FileDownloadListener but are left empty, so no progress amount is reported to the screen.
     */
    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void blockComplete(BaseDownloadTask task) {

    }

    @Override
    public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

    }

    @Override
    public void completed(BaseDownloadTask task) {
        // The saved image is announced to the gallery before the progress is cleared.
        FileSaver.save(activity.context, filePath);
        activity.dismissProgress();
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        // The Throwable is not inspected, so every failure shows the same toast.
        ToastUtil.showToast(activity.context, "下载失败~");
        activity.dismissProgress();
    }

    @Override
    public void warn(BaseDownloadTask task) {

    }
}
