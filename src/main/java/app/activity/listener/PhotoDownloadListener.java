package app.activity.listener;

import com.zallano.mobile.activity.common.PhotoShowActivity;

import c.k.a.a_2;
import c.k.a.t;

import app.social.FileSaver;
import app.util.ToastUtil;

public class PhotoDownloadListener extends t {

    public final PhotoShowActivity activity;
    public final String path;

    public PhotoDownloadListener(PhotoShowActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    /**
     * On failure, the toast is shown, then the progress is dismissed.
     */
    @Override
    public void a(a_2 task, Throwable e) {
        ToastUtil.showToast(activity.context, "下载失败~");
        activity.dismissProgress();
    }

    @Override
    public void b(a_2 task) {
        // On success, the file at path is reported as saved before the progress is dismissed.
        ToastUtil.showToast(activity.context, "下载成功");
        FileSaver.notifySaved(activity.context, path);
        activity.dismissProgress();
    }

    /**
     * The remaining callbacks are left empty; only the two above change the screen.
     */
    @Override
    public void a(a_2 task) {}

    @Override
    public void a(a_2 task, int soFar, int total) {}

    @Override
    public void a(a_2 task, String tag, boolean resumed, int soFar, int total) {}

    @Override
    public void a(a_2 task, Throwable e, int retries, int soFar) {}

    @Override
    public void b(a_2 task, int soFar, int total) {}

    @Override
    public void c(a_2 task, int soFar, int total) {}

    @Override
    public void d(a_2 task) {}

}
