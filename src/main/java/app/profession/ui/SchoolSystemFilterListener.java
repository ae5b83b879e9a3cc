/*
 * Applies a school-system choice from the option picker to the school list. A new value is stored
 * in yearType, the filter label is updated, and reloadSchools is called with true.
 */
package app.profession.ui;

import app.widget.dialog.OptionPickerDialog;

import com.zallano.mobile.activity.profession.ProfessionSchoolListActivity;

public class SchoolSystemFilterListener implements OptionPickerDialog.PickerListener {

    public final ProfessionSchoolListActivity activity;

    public SchoolSystemFilterListener(ProfessionSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(int value, String name) {
        // Picking the value already in effect does nothing, so no reload is sent.
        if (activity.yearType != value) {
            activity.yearType = value;
            // A value of -1 shows the fixed default label instead of the picked name.
            if (value == -1) {
                activity.yearNameView.setText("学制");
            } else {
                activity.yearNameView.setText(name);
            }
            ProfessionSchoolListActivity.reloadSchools(activity, true);
        }
    }
}
