package app.ui;

import app.util.ToastUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.zallano.mobile.activity.MainActivity;

/**
 * 安装包下载：进度写到进度条，完成后安装
 */
public class DownloadListener extends FileDownloadListener {

    public final MainActivity activity;
    public final String path;

    public DownloadListener(MainActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (totalBytes <= 0) {
            return;
        }
        int progress = (int) ((soFarBytes * 1.0 / totalBytes) * 100);
        MainActivity.getUpdateProgress(activity).setProgress(progress);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        MainActivity.getUpdateProgress(activity).setProgress(100);
        MainActivity.getDownloadDialog(activity).dismiss();
        MainActivity.dispatchInstall(activity, path);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        ToastUtil.showToast(activity, "下载失败~");
        MainActivity.getDownloadDialog(activity).dismiss();
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
