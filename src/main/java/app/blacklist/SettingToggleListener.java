/*
 * Confirm-dialog listener that calls SettingActivity.callLogout with true when the user confirms;
 * cancelling does nothing.
 */
package app.blacklist;

import app.widget.dialog.ConfirmDialog;

import com.zallano.mobile.activity.setting.SettingActivity;

public class SettingToggleListener implements ConfirmDialog.ConfirmListener {
   public final SettingActivity activity;
   public SettingToggleListener(SettingActivity activity) {this.activity=activity;}

   @Override
   public void onConfirm() {SettingActivity.callLogout(activity,true);}
   @Override
   public void onCancel() {}
}
