/*
 * Applies a school type picked in OptionPickerDialog to SchoolListFragment and reloads the list
 * only when the value changes.
 */
package app.main;

import app.widget.dialog.OptionPickerDialog;

public class SchoolFilterListener implements OptionPickerDialog.PickerListener {
    public final SchoolListFragment fragment;

    public SchoolFilterListener(SchoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPicked(int value, String name) {
        if (fragment.schoolType != value) {
            fragment.schoolType = value;
            // A value of -1 clears the type label instead of showing the picked name.
            if (value == -1) {
                fragment.typeNameView.setText("");
            } else {
                fragment.typeNameView.setText(name);
            }
            SchoolListFragment.reloadSchools(fragment, true);
        }
    }
}
