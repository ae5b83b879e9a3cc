/*
 * Applies a tuition choice from the option picker to the school list. A new value is stored in
 * priceType, the filter label is updated, and reloadSchools is called with true.
 */
package app.profession.ui;

import app.widget.dialog.OptionPickerDialog;

import com.zallano.mobile.activity.profession.ProfessionSchoolListActivity;

public class TuitionFilterListener implements OptionPickerDialog.PickerListener {

    public final ProfessionSchoolListActivity activity;

    public TuitionFilterListener(ProfessionSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(int value, String name) {
        // Picking the value already in effect does nothing, so no reload is sent.
        if (activity.priceType != value) {
            activity.priceType = value;
            // A value of -1 shows the fixed default label instead of the picked name.
            if (value == -1) {
                activity.priceNameView.setText("学费");
            } else {
                activity.priceNameView.setText(name);
            }
            ProfessionSchoolListActivity.reloadSchools(activity, true);
        }
    }
}
