/*
 * Confirm-dialog listener that calls SchoolDetailActivity.onFollowToggled when the user confirms;
 * cancelling does nothing.
 */
package app.school;

import app.widget.dialog.ConfirmDialog;

import com.zallano.mobile.activity.school.SchoolDetailActivity;

public class SchoolDetailDialogListener implements ConfirmDialog.ConfirmListener {
   public final SchoolDetailActivity activity;
   public SchoolDetailDialogListener(SchoolDetailActivity activity) {this.activity = activity;}

   @Override
   public void onConfirm() {SchoolDetailActivity.onFollowToggled(activity);}
   @Override
   public void onCancel() {}
}
