package app.ui;

import app.widget.dialog.ConfirmDialog;

import com.zallano.mobile.activity.MainActivity;
import com.zallano.mobile.bean.VersionInfo;

/**
 * 强制更新：确认后下载 download_url，取消则退出
 */
public class UpdateDialogCallback implements ConfirmDialog.ConfirmListener {

    public final MainActivity activity;
    public final VersionInfo info;

    public UpdateDialogCallback(MainActivity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onConfirm() {
        MainActivity.dispatchDownload(activity, info.getDownload_url());
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
