/*
 * Applies a finance option picked in OptionPickerDialog to the school list filter, updating its
 * label and reloading the schools.
 */
package app.main;

import app.widget.dialog.OptionPickerDialog;

public class SchoolFinanceListener implements OptionPickerDialog.PickerListener {
    public final SchoolListFragment fragment;

    public SchoolFinanceListener(SchoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPicked(int value, String name) {
        // Picking the value already set does nothing, so no redundant reload is sent.
        if (fragment.financeType != value) {
            fragment.financeType = value;
            // -1 shows an empty label instead of the picked name.
            if (value == -1) {
                fragment.financeNameView.setText("");
            } else {
                fragment.financeNameView.setText(name);
            }
            SchoolListFragment.reloadSchools(fragment, true);
        }
    }
}
