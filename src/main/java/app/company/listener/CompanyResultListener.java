/*
 * Passes the text entered in the correction dialog to submitCorrection on the company detail
 * activity; cancelling the dialog does nothing.
 */
package app.company.listener;

import app.widget.dialog.InputDialog;

import com.zallano.mobile.activity.company.CompanyDetailActivity;

public class CompanyResultListener implements InputDialog.InputListener {

    public final CompanyDetailActivity activity;

    public CompanyResultListener(CompanyDetailActivity activity) { this.activity = activity; }

    @Override
    public void onInput(String text) {
        CompanyDetailActivity.submitCorrection(activity, text);
    }

    @Override
    public void onCancel() { }
}
