/*
 * Confirm-dialog listener that calls SettingActivity.callUnbindAccount with argument 0 when the
 * user confirms; cancelling does nothing.
 */
package app.blacklist;

import app.widget.dialog.ConfirmDialog;

import com.zallano.mobile.activity.setting.SettingActivity;

public class SettingChoiceListener implements ConfirmDialog.ConfirmListener {
   public final SettingActivity activity;
   public SettingChoiceListener(SettingActivity activity) {this.activity = activity;}

   @Override
   public void onConfirm() {SettingActivity.callUnbindAccount(activity,0);}
   @Override
   public void onCancel() {}
}
