/*
 * Reacts to the end of the image download that WeixinSpecialistFragment starts. On completion it
 * has the fragment open the app named in openWeChat, hands the saved file path to FileSaver and
 * dismisses the progress dialog. On error it shows a failure toast and dismisses the dialog. The
 * other download events do nothing.
 */
package app.main;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import app.social.FileSaver;
import app.util.ToastUtil;

public class WeixinImageDownloadListener extends FileDownloadListener {
    public final WeixinSpecialistFragment fragment;
    /**
     * The local file the download writes to, which is the same path passed to setPath.
     */
    public final String savePath;

    public WeixinImageDownloadListener(WeixinSpecialistFragment fragment, String savePath) {
        super();
        this.fragment = fragment;
        this.savePath = savePath;
    }

    @Override
    public void completed(BaseDownloadTask task) {
        // The app switch is requested first, then the file is passed to FileSaver, then the dialog
        // is closed.
        WeixinSpecialistFragment.onImageSaved(fragment);
        FileSaver.save(fragment.context, savePath);
        fragment.dismissProgress();
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        ToastUtil.showToast(fragment.context, "下载失败~");
        fragment.dismissProgress();
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void started(BaseDownloadTask task) {
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void warn(BaseDownloadTask task) {
    }

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean fromBeginning, int soFarBytes, int totalBytes) {
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {
    }
}
