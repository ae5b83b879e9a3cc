package app.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import app.widget.dialog.PermissionDialog;

import com.zallano.mobile.activity.MainActivity;

/**
 * 存储权限被拒后的提示框：未永久拒绝时再次申请
 */
public class DialogCallback implements PermissionDialog.PermissionListener {

    public final MainActivity activity;

    public DialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean allowed) {
        if (allowed) {
            return;
        }
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
    }

    // 不授权也可继续使用首页，只是不清理缓存、不处理安装参数
    @Override
    public void onCancel() {
    }
}
