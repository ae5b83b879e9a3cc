package app.callback.auth;

import app.social.FileSaver;
import app.util.ToastUtil;

import c.k.a.a_2;
import c.k.a.t;

import com.zallano.mobile.activity.auth.LoginActivity;

/**
 * Only the error override and b(a_2) act. Every other override is empty.
 */
public class AvatarDownloadListener extends t {
    public final LoginActivity activity;
    public final String filePath;

    public AvatarDownloadListener(LoginActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void a(a_2 task) {

    }

    @Override
    public void a(a_2 task, String cause, boolean fromDisk, int offsetInBytes, int totalInBytes) {

    }

    @Override
    public void a(a_2 task, int offsetInBytes, int totalInBytes) {

    }

    @Override
    public void a(a_2 task, Throwable e) {
        // The toast includes the exception message, which may be null.
        ToastUtil.show(activity.context, "下载失败~ = " + e.getMessage());
        // Clears the progress on failure, so the activity does not stay blocked.
        activity.dismissProgress();
    }

    @Override
    public void a(a_2 task, Throwable e, int realOffset, int totalOffset) {

    }

    @Override
    public void b(a_2 task) {
        // The file at filePath is saved before the progress is cleared.
        FileSaver.save(activity.context, filePath);

        activity.dismissProgress();
    }

    @Override
    public void b(a_2 task, int offsetInBytes, int totalInBytes) {

    }

    @Override
    public void c(a_2 task, int offsetInBytes, int totalInBytes) {

    }

    @Override
    public void d(a_2 task) {

    }
}
