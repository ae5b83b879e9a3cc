package app.main;

import app.social.FileSaver;
import app.util.ToastUtil;

public class WeixinImageDownloadListener extends c.k.a.t {
    public final WeixinSpecialistFragment fragment;
    public final String savePath;

    public WeixinImageDownloadListener(WeixinSpecialistFragment fragment, String savePath) {
        super();
        this.fragment = fragment;
        this.savePath = savePath;
    }

    @Override
    public void b(c.k.a.a_2 task) {
        WeixinSpecialistFragment.onImageSaved(fragment);
        FileSaver.scanFile(fragment.context, savePath);
        fragment.dismissProgress();
    }

    @Override
    public void a(c.k.a.a_2 task, Throwable e) {
        ToastUtil.showToast(fragment.context, "下载失败~");
        fragment.dismissProgress();
    }

    @Override
    public void b(c.k.a.a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void a(c.k.a.a_2 task) {
    }

    @Override
    public void a(c.k.a.a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void c(c.k.a.a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void d(c.k.a.a_2 task) {
    }

    @Override
    public void a(c.k.a.a_2 task, String etag, boolean fromBeginning, int soFarBytes, int totalBytes) {
    }

    @Override
    public void a(c.k.a.a_2 task, Throwable e, int soFarBytes, int totalBytes) {
    }
}
