/*
 * Confirm-dialog listener for the update prompt. It keeps the VersionInfo it was built with and,
 * on confirm, opens the download dialog for that info's download URL; cancelling does nothing.
 */
package app.blacklist;

import app.widget.dialog.ConfirmDialog;

import com.zallano.mobile.activity.setting.SettingActivity;
import com.zallano.mobile.bean.VersionInfo;

public class UpdateDialogListener implements ConfirmDialog.ConfirmListener {
   public final SettingActivity activity;
   public final VersionInfo info;
   public UpdateDialogListener(SettingActivity activity,VersionInfo info) {
      this.activity = activity;
      this.info = info;
   }

   @Override
   public void onConfirm() {SettingActivity.callShowDownloadDialog(activity,info.getDownload_url());}
   @Override
   public void onCancel() {}
}
