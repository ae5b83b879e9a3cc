/*
 * Holds the detail activity so the dialog's confirm button can start a follow toggle through the
 * static ProfessionDetailActivity.requestFollowToggle, which takes the activity as its argument.
 */
package app.profession.ui;

import com.zallano.mobile.activity.profession.ProfessionDetailActivity;

import app.widget.dialog.ConfirmDialog;

/**
 * Confirm-dialog handler: requestFollowToggle runs only on confirm, and cancelling changes nothing.
 */
public class ProfessionDetailActionListener implements ConfirmDialog.ConfirmListener {

    public final ProfessionDetailActivity activity;

    public ProfessionDetailActionListener(ProfessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ProfessionDetailActivity.requestFollowToggle(activity);
    }

    @Override
    public void onCancel() {

    }
}
