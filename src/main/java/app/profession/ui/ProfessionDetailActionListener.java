package app.profession.ui;

import com.zallano.mobile.activity.profession.ProfessionDetailActivity;

import com.edu.app.widget.dialog.ConfirmDialog;

/**
 * Confirm-dialog handler: toggleFollow runs only on confirm, and cancelling changes nothing.
 */
public class ProfessionDetailActionListener implements ConfirmDialog.ConfirmListener {

    public final ProfessionDetailActivity activity;

    public ProfessionDetailActionListener(ProfessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ProfessionDetailActivity.toggleFollow(activity);
    }

    @Override
    public void onCancel() {

    }
}
