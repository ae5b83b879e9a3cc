/*
 * Reacts to the end of a photo download for the photo viewer. An error shows a failure toast, and
 * completion shows a success toast and passes the stored path to FileSaver. Both outcomes end by
 * dismissing the activity's progress display, and all other download events are left empty.
 */
package app.activity.listener;

import com.zallano.mobile.activity.common.PhotoShowActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import app.social.FileSaver;
import app.util.ToastUtil;

public class PhotoDownloadListener extends FileDownloadListener {

    public final PhotoShowActivity activity;
    /**
     * File location handed to FileSaver on completion. It is fixed when the listener is built, so
     * each download needs its own listener.
     */
    public final String path;

    public PhotoDownloadListener(PhotoShowActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        ToastUtil.showToast(activity.context, "下载失败~");
        activity.dismissProgress();
    }

    @Override
    public void completed(BaseDownloadTask task) {
        ToastUtil.showToast(activity.context, "下载成功");
        FileSaver.save(activity.context, path);
        // Dismissed last, so the progress display stays up until the save call returns.
        activity.dismissProgress();
    }

    @Override
    public void started(BaseDownloadTask task) {}

    @Override
    public void pending(BaseDownloadTask task, int soFar, int total) {}

    @Override
    public void connected(BaseDownloadTask task, String tag, boolean resumed, int soFar, int total) {}

    @Override
    public void retry(BaseDownloadTask task, Throwable e, int retries, int soFar) {}

    @Override
    public void paused(BaseDownloadTask task, int soFar, int total) {}

    @Override
    public void progress(BaseDownloadTask task, int soFar, int total) {}

    @Override
    public void warn(BaseDownloadTask task) {}

}
